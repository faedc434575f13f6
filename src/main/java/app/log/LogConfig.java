/*
 * Holds logging switches: enabled starts true, and debug mode and tag are copied from CommonUtil
 * when the object is created.
 */
package app.log;

import app.common2.CommonUtil;

public class LogConfig {
    public boolean enabled = true;
    public boolean debugMode;
    public String tag;

    public LogConfig() {
        this.debugMode = CommonUtil.logEnabled;
        this.tag = CommonUtil.appName;
    }

}
