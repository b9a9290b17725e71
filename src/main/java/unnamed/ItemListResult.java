package unnamed;

import java.util.List;

public class ItemListResult extends ApiResponse2<List<StatusMessage>> {

}
