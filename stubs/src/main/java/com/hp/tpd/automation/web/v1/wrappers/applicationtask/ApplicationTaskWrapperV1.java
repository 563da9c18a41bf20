// Stand-in for the host web framework: an application task, the record of one asynchronous operation that a REST caller can poll.
package com.hp.tpd.automation.web.v1.wrappers.applicationtask;

import com.hp.tpd.share.json.util.SerializeAllFields;
import com.tpd.inform.data.task.TPDTaskState;

import java.util.ArrayList;
import java.util.List;

/**
 * State and messages change while the task's worker runs, so every accessor is synchronized. A
 * task starts RUNNING and ends COMPLETED or FAILED; the first end state reached is kept.
 */
@SerializeAllFields
public class ApplicationTaskWrapperV1 {

    private final String uid;
    private final String name;
    private final String type;
    private final String systemWWN;
    private final int totalSteps;
    private final long startTime = System.currentTimeMillis();
    private final List<String> messages = new ArrayList<>();
    private TPDTaskState state = TPDTaskState.RUNNING;
    private int completedSteps;
    private Long endTime;
    private boolean hidden;
    private String associatedResourceUID;
    private String associatedResourceURI;

    public ApplicationTaskWrapperV1(String uid, String name, String type, String systemWWN, int totalSteps) {
        this.uid = uid;
        this.name = name;
        this.type = type;
        this.systemWWN = systemWWN;
        this.totalSteps = totalSteps;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** The WWN of the array the task works on; null for a task over all arrays. */
    public String getSystemWWN() {
        return systemWWN;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public synchronized int getCompletedSteps() {
        return completedSteps;
    }

    public long getStartTime() {
        return startTime;
    }

    public synchronized Long getEndTime() {
        return endTime;
    }

    public synchronized TPDTaskState getState() {
        return state;
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized boolean isHidden() {
        return hidden;
    }

    public synchronized void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public synchronized String getAssociatedResourceUID() {
        return associatedResourceUID;
    }

    public synchronized void setAssociatedResourceUID(String associatedResourceUID) {
        this.associatedResourceUID = associatedResourceUID;
    }

    public synchronized String getAssociatedResourceURI() {
        return associatedResourceURI;
    }

    public synchronized void setAssociatedResourceURI(String associatedResourceURI) {
        this.associatedResourceURI = associatedResourceURI;
    }

    public synchronized boolean isFinished() {
        return state == TPDTaskState.COMPLETED || state == TPDTaskState.FAILED;
    }

    /** Records a message; a step message also advances the completed step count. */
    public synchronized void addMessage(String message, boolean step) {
        messages.add(message);
        if (step) {
            completedSteps++;
        }
    }

    /** Ends the task, unless it has already ended. Returns whether this call ended it. */
    public synchronized boolean finish(boolean success) {
        if (isFinished()) {
            return false;
        }
        state = success ? TPDTaskState.COMPLETED : TPDTaskState.FAILED;
        endTime = System.currentTimeMillis();
        return true;
    }
}
