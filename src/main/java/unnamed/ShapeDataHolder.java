package unnamed;

import java.util.List;

public class ShapeDataHolder  extends BaseResponse<List<ListenerInterface>> {
		private int index;
		private boolean enabled;
		public void setEnabled(boolean z) {
			this.enabled = z;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setIndex(int i) {
			this.index = i;
		}

		public int getIndex() {
			return index;
		}

		public void setLimit(int i) {
		}
	}
