// Stand-in for the host web framework: the REST service where a caller polls the application task that an operation answered with.
package com.hp.tpd.automation.web.v1.service;

import com.hp.tpd.automation.intercomm.OperationExecutor;
import com.hp.tpd.automation.web.v1.wrappers.applicationtask.ApplicationTaskWrapperV1;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/** Serves the task addresses that ApplicationTaskResponse.getTaskURI() gives out. */
@Path("/applicationtasks")
public class ApplicationTaskRestV1 {

    @GET
    @Path("/{TaskUID}")
    @Produces("application/json;charset=UTF-8")
    public Response getApplicationTask(@PathParam("TaskUID") String taskUID) {
        ApplicationTaskWrapperV1 task = OperationExecutor.getApplicationTask(taskUID);
        if (task == null) {
            return Response.status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(task).build();
    }
}
