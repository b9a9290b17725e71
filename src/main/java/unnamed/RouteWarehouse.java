/*
 * Holds the routing tables as static maps that every user of this class shares, so entries persist
 * for the life of the process.
 */
package unnamed;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RouteWarehouse {

     static Map<String, Class<? extends IRouteGroup>> groupIndex = new HashMap<>();

     static Map<String, RouteMeta> routes = new HashMap<>();

     static Map<Class, IProvider> providerMap = new HashMap<>();

     static Map<String, RouteMeta> pendingRoutes = new HashMap<>();

     /**
      * Keyed by priority and kept sorted; a second interceptor with a priority already present is
      * rejected with this message.
      */
     static Map<Integer, Class<? extends IInterceptor>> interceptorIndex = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");

     static List<IInterceptor> interceptors = new ArrayList<>();
}
