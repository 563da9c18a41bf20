/*
 * Exposes a generated scheduled report through a DeviceGetWrapper that holds an api object. Each
 * getter except getScheduleUID casts that object to TPDGenScheduleReport and reads one field from
 * it. An api object of another type makes those getters throw ClassCastException.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GeneratedScheduleReportDataV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;

public class GeneratedScheduleReportDataWrapperV1 extends DeviceGetWrapper implements GeneratedScheduleReportDataV1
{
    public GeneratedScheduleReportDataWrapperV1()
    {
        super();
    }
    
    public GeneratedScheduleReportDataWrapperV1(TPDBaseObject apiObject)
    {
        super(apiObject);
    }
    
    @Override
    public String getDirectoryPath()
    {
        return ((TPDGenScheduleReport) super.getApiObject()).getDirectoryPath();
    }
    
    @Override
    public String getFileType()
    {
        // Reads getFileTypes on the report and returns it under the singular interface name.
        return ((TPDGenScheduleReport) super.getApiObject()).getFileTypes();
    }
    
    @Override
    public String getScheduleUID()
    {

        // No cast is needed here. The report's parent UID is returned as the UID of its schedule.
        return super.getApiObject().getParentUID();
    }
    
    @Override
    public String getFilePath()
    {
        return ((TPDGenScheduleReport) super.getApiObject()).getFilePath();
        
    }
    
    @Override
    public boolean isHasDirectoryAccess()
    {
        // Passes on the report's own directory access flag unchanged.
        return ((TPDGenScheduleReport) super.getApiObject()).isHasDirectoryAccess();
    }
}
