/*
 * Holds one process-wide Context in a static field; getContext returns null until setContext has
 * run.
 */
package app.net.client;

import android.content.Context;

//全局获取Context
public class AppContext {

    public static Context context;

    /**
     * 提供一个静态方式获得全局Context
     */
    public static Context getContext(){
        return context;
    }

    /**
     * 给context赋值
     */
    public static void setContext(Context _context){
        context = _context;
    }

}
