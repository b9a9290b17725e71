/*
 * Sends queued event records as a repeatable task. Each run first logs a play_session event. It
 * then builds a header from the client info, turns it into new records, merges them with stored
 * ones and posts each payload. Posting is limited by the DowngradeRecord limiter and by the
 * config's window and rate. Records are sorted into sent and failed lists and passed to
 * EventStore.commit along with the new records. The limiter's row index rises on a server error
 * and falls after enough successes, and the index and time are saved to shared preferences.
 */
package unnamed;

import android.os.Bundle;

import com.apm.applog.AppLog;
import com.bytedance.common.utility.NetworkUtils;

import ca.da.ca.JsonCallback;
import ca.da.ca.ha.DowngradeRecord;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class SenderTask extends BaseSenderTask {
    /**
     * The single 10000 ms interval returned by getRetryIntervals.
     */
    public static final long[] DEFAULT_DELAYS = new long[]{10000};
    /**
     * Holds the count, retryCount, row index and times that the congestion checks in execute read
     * and update across runs.
     */
    public DowngradeRecord limiter;

    public SenderTask(AppContext context) {
        super(context);
        limiter = new DowngradeRecord("sender_", context.config);
    }

    @Override
    public long getDelayMillis() {
        // The same config period also sizes the per-record window in execute.
        return context.config.getPeriod();
    }

    @Override
    public long[] getRetryIntervals() {
        return DEFAULT_DELAYS;
    }

    @Override
    public boolean execute() {
        // The play_session bundle is logged and flushed before any check, so this happens even
        // when execute returns false.
        long currentTimeMillis = System.currentTimeMillis();
        // createBundle gets the run's start time and 50000L; a null bundle means no play_session
        // event for this run.
        AdPlaceholderItem holder = context.placeholder;
        if (holder != null) {
            Bundle bundle = holder.createBundle(currentTimeMillis, 50000L);
            if (null != bundle) {
                AppLog.getInstance(context.clientInfo.getContext()).onEventV3("play_session", bundle);
                AppLog.getInstance(context.clientInfo.getContext()).flush();
            }
        }

        EventStore eventStore = context.getEventStore();
        ClientInfo clientInfo = context.clientInfo;
        // A zero count ends the run before any header or record is built.
        if (clientInfo.getCount() == 0) {
            return false;
        }

        // The access parameter must be added before toJsonObject so that the header includes it.
        clientInfo.addParam("access", NetworkUtils.ᴟ(clientInfo.appContext));
        JSONObject headerInfo = CommonUtils.withOaid(clientInfo.toJsonObject());
        // A null header ends the run after reporting, and nothing is committed.
        if (headerInfo == null) {
            ErrorReporter.report(null);
            return false;
        }

        // The callback gets the same header object that parse uses next.
        JsonCallback headerCustomCallback = AppLog.getHeaderCustomCallback();
        if (headerCustomCallback != null) {
            headerCustomCallback.onResult(headerInfo);
        }

        ArrayList<EventRecord> newV3Array = eventStore.parse(headerInfo);

        EventStore eventStore2 = this.context.getEventStore();
        ArrayList<EventRecord> sentRecords = new ArrayList<>();
        ArrayList<EventRecord> failedRecords = new ArrayList<>();
        boolean allow = true;
        // congestion control: limits how many sends are allowed per time window
        DowngradeRecord downgradeRecord = limiter;
        if (downgradeRecord.isCongestionControlEnabled()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long downgradeTime = currentTimeMillis2 - downgradeRecord.startTime;
            // Example, if the current row's column 2 were 3: runs with counts 1, 2 and 3 are
            // allowed inside the window, and the fourth is refused until column 0 has elapsed.
            long[][] downgradeRules = DowngradeRecord.DOWNGRADE_RULES;
            int downgradeIndex = downgradeRecord.downgradeIndex;
            // Once column 0 of the current row has elapsed since startTime, a new window starts with this
            // round as its first send; otherwise rounds are allowed until count reaches column 2.
            if (downgradeTime >= downgradeRules[downgradeIndex][0]) {
                downgradeRecord.count = 1;
                downgradeRecord.startTime = currentTimeMillis2;
            } else {
                int count = downgradeRecord.count;
                if (count >= downgradeRules[downgradeIndex][2]) {
                    allow = false;
                } else {
                    downgradeRecord.count = count + 1;
                }
            }
        }

        // A refused round marks every new record failed and commits with an empty sent list;
        // stored records are not loaded.
        if (!allow) {
            failedRecords.addAll(newV3Array);
            eventStore2.commit(sentRecords, failedRecords, newV3Array);
        } else {
            ConfigHolder config = this.context.config;
            ClientInfo info = this.context.clientInfo;
            ArrayList<EventRecord> pendingRecords = new ArrayList<>();
            // New records come before stored ones, so they are tried first when a server error
            // cuts the loop short.
            if (!newV3Array.isEmpty()) {
                pendingRecords.addAll(newV3Array);
            }
            ArrayList<EventRecord> oldRecords = eventStore2.loadStored();
            if (!oldRecords.isEmpty()) {
                pendingRecords.addAll(oldRecords);
            }

            if (pendingRecords.size() > 0) {
                // Headers are built once per run and reused for every send.
                String[] buildHeaders = HeaderUtils.buildHeaders(this.context, info.toJsonObject(), false);

                for (EventRecord eventRecord : pendingRecords) {
                    // A null or empty payload skips the window, the rate, the send and the
                    // limiter, and counts as sent.
                    if (eventRecord.payload != null && eventRecord.payload.length > 0) {
                        boolean shouldSkip = false;
                        // Only a positive rate turns on the window. Example with period 60000 and
                        // windowStart 0: at time 150000 the window restarts at 0 + (150000 /
                        // 60000) * 60000 = 120000 with count 1. Later records inside it count up
                        // to maxCount and are then skipped.
                        if (config.rate > 0) {
                            long period = config.getPeriod();
                            long currentTimeMillis3 = System.currentTimeMillis();
                            long lastResetTime = config.windowStart;
                            if (currentTimeMillis3 < lastResetTime + period) {
                                int windowCount = config.windowCount;
                                if (windowCount >= config.maxCount) {
                                    shouldSkip = true;
                                } else {
                                    config.windowCount = windowCount + 1;
                                }
                            } else {
                                config.windowStart = lastResetTime + (((currentTimeMillis3 - lastResetTime) / period) * period);
                                config.windowCount = 1;
                            }
                        }

                        if (!shouldSkip) {
                            // rate is a drop rate out of 10000
                            int rate = config.rate;
                            // A rate of 0 or below never skips, 10000 or above always skips, and
                            // between those a record is skipped when the random draw is below
                            // rate. For example, 2500 skips about a quarter of records.
                            shouldSkip = !(rate < 10000
                                    && (rate <= 0 || rate >= 10000 || new Random().nextInt(10000) >= config.rate));
                        }

                        if (shouldSkip) {
                            // A skipped stored record goes into neither list.
                            if (newV3Array.contains(eventRecord)) {
                                failedRecords.add(eventRecord);
                            }
                            continue;
                        }

                        int sendCount;
                        // A record without a launch pack is logged and treated as status 200. It
                        // is counted as sent and takes the limiter's success path.
                        if (eventRecord.launchPack != null) {
                            sendCount = AppLogSender.sendEvents(buildHeaders, eventRecord.payload, config);
                        } else {
                            ErrorReporter.log(CachedDataStore.newBuilder("no launch pack:").append(new String(eventRecord.payload)).toString(), null);
                            sendCount = 200;
                        }
                        // A server error moves the limiter index up one row, resets its counters
                        // and persists the time and index; on the last row only retryCount is reset.
                        if (AppLogSender.isServerError(sendCount)) {
                            DowngradeRecord downgradeRecord2 = limiter;
                            if (downgradeRecord2.isCongestionControlEnabled()) {
                                if (downgradeRecord2.downgradeIndex < DowngradeRecord.DOWNGRADE_RULES.length - 1) {
                                    long currentTimeMillis4 = System.currentTimeMillis();
                                    downgradeRecord2.downgradeIndex++;
                                    downgradeRecord2.count = 1;
                                    downgradeRecord2.retryCount = 0;
                                    downgradeRecord2.startTime = currentTimeMillis4;
                                    downgradeRecord2.timestamp = currentTimeMillis4;
                                    downgradeRecord2.config.prefs.edit()
                                            .putLong(CachedDataStore.buildKey(new StringBuilder(), downgradeRecord2.key, "downgrade_time"), currentTimeMillis4)
                                            .putInt(CachedDataStore.buildKey(new StringBuilder(), downgradeRecord2.key, "downgrade_index"), downgradeRecord2.downgradeIndex)
                                            .apply();
                                } else {
                                    downgradeRecord2.retryCount = 0;
                                }
                            }
                            // The break leaves every later record untried and in neither list. The
                            // failing record is kept only if it is new.
                            if (newV3Array.contains(eventRecord)) {
                                eventRecord.statusCode = sendCount;
                                failedRecords.add(eventRecord);
                            }
                            break;
                        }
                        // Other non-200 codes mark the record failed with its status, whether it
                        // is new or stored, and move on to the next record.
                        if (sendCount != 200) {
                            eventRecord.statusCode = sendCount;
                            failedRecords.add(eventRecord);
                            continue;
                        }
                        DowngradeRecord downgradeRecord3 = limiter;
                        if (downgradeRecord3.isCongestionControlEnabled()) {
                            long currentTimeMillis5 = System.currentTimeMillis();
                            int retryCount = downgradeRecord3.retryCount;
                            long[][] downgradeRules3 = DowngradeRecord.DOWNGRADE_RULES;
                            int downgradeIndex3 = downgradeRecord3.downgradeIndex;
                            // After column 1 successes at this row, or 30 minutes (1800000 ms)
                            // since timestamp, the index steps down one row if above 0 and is persisted;
                            // otherwise the success is counted.
                            if (retryCount >= downgradeRules3[downgradeIndex3][1] || currentTimeMillis5 - downgradeRecord3.timestamp > 1800000) {
                                if (downgradeIndex3 > 0) {
                                    long currentTimeMillis6 = System.currentTimeMillis();
                                    downgradeRecord3.downgradeIndex--;
                                    downgradeRecord3.count = 1;
                                    downgradeRecord3.retryCount = 1;
                                    downgradeRecord3.startTime = currentTimeMillis6;
                                    downgradeRecord3.timestamp = currentTimeMillis6;
                                    downgradeRecord3.config.prefs.edit()
                                            .putLong(CachedDataStore.buildKey(new StringBuilder(), downgradeRecord3.key, "downgrade_time"), currentTimeMillis6)
                                            .putInt(CachedDataStore.buildKey(new StringBuilder(), downgradeRecord3.key, "downgrade_index"), downgradeRecord3.downgradeIndex)
                                            .apply();
                                }
                            } else {
                                downgradeRecord3.retryCount = retryCount + 1;
                            }
                        }
                        sentRecords.add(eventRecord);
                    } else {
                        sentRecords.add(eventRecord);
                    }
                }

                // Commit is skipped when nothing landed in either list, for example when every
                // pending record was a stored record that was skipped.
                if (sentRecords.size() > 0 || failedRecords.size() > 0) {
                    eventStore2.commit(sentRecords, failedRecords, newV3Array);
                }

                ErrorReporter.log("sender " + sentRecords.size() + " " + pendingRecords.size(), null);
                return true;
            }
        }

        // Reached when the limiter refused the round or no records were pending; unlike the early
        // exits above, these cases return true.
        return true;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public String getName() {
        return "sender";
    }
}
