/*
 * Holds a list of Log4Net entries and a list of SyncErrorLogModel entries, both created empty so
 * getters return non-null lists unless a setter is given null.
 */
package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

public class SendLog4NetModel {
    private List<Log4Net> log4net = new ArrayList<>();
    private List<SyncErrorLogModel> syncErrorLog = new ArrayList<>();

    public List<Log4Net> getLog4net() {
        return log4net;
    }

    public void setLog4net(List<Log4Net> log4net) {
        this.log4net = log4net;
    }

    public List<SyncErrorLogModel> getSyncErrorLog() {
        return syncErrorLog;
    }

    public void setSyncErrorLog(List<SyncErrorLogModel> syncErrorLog) {
        this.syncErrorLog = syncErrorLog;
    }
}
