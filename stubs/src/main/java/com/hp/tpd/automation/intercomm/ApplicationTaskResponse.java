// Stand-in for the host web framework: what starting an automation operation answers, the new task and the address to poll it.
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.automation.web.v1.wrappers.applicationtask.ApplicationTaskWrapperV1;

import java.net.URI;

public class ApplicationTaskResponse {

    private final ApplicationTaskWrapperV1 applicationTask;
    private final URI taskURI;

    public ApplicationTaskResponse(ApplicationTaskWrapperV1 applicationTask, URI taskURI) {
        this.applicationTask = applicationTask;
        this.taskURI = taskURI;
    }

    public ApplicationTaskWrapperV1 getApplicationTask() {
        return applicationTask;
    }

    public URI getTaskURI() {
        return taskURI;
    }
}
