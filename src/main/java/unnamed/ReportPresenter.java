package unnamed;

/** The report page's presenter; the reason rows (ReportRadioProvider) tell it of the reason picked. */
class ReportPresenter {

    interface ReportSelectListener {
        void onSelect(int position, StatusMessage message, int previousPosition, boolean isCustom);
    }
}
