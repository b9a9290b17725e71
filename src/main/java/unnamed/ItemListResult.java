/*
 * Types a BaseResponse whose payload is a List of StatusMessage, adding nothing.
 */
package unnamed;

import java.util.List;

public class ItemListResult extends BaseResponse<List<StatusMessage>> {

}
