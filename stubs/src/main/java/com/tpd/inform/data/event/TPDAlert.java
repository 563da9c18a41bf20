// Stand-in for the array client library: an alert raised on an array, with its event, state and repeat count
package com.tpd.inform.data.event;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.Calendar;

public class TPDAlert extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private Event event;
    private TPDAlertState state;
    private boolean resolved;
    private Calendar lastTime;
    private int count;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public TPDAlertState getState() {
        return state;
    }

    public void setState(TPDAlertState state) {
        this.state = state;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public Calendar getLastTime() {
        return lastTime;
    }

    public void setLastTime(Calendar lastTime) {
        this.lastTime = lastTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** What happened: the event type (e.g. a System Reporter performance alert), its message and severity. */
    public static class Event implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String type;
        private String message;
        private TPDEventSeverity severity;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public TPDEventSeverity getSeverity() {
            return severity;
        }

        public void setSeverity(TPDEventSeverity severity) {
            this.severity = severity;
        }
    }
}
