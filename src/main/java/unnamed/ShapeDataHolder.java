/*
 * Response wrapper around a list of ListenerInterface values that also carries an index and an
 * enabled flag through plain accessors.
 */
package unnamed;

import java.util.List;

public class ShapeDataHolder  extends BaseResponse<List<ListenerInterface>> {
		private int index;
		private boolean enabled;
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public void setLimit(int limit) {
		}
	}
