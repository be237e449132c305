package com.talvaria.common.ioserver.printservice;

import com.datasweep.compatibility.client.DatasweepException;
import com.datasweep.compatibility.client.ManagerSupport;
import com.datasweep.compatibility.client.Report;
import com.datasweep.compatibility.client.ReportDesign;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.client.Station;
import com.datasweep.compatibility.client.UDAInstance;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.compatibility.utility.ErrorHandling;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.dataobjects.DReport;
import com.datasweep.plantops.common.dataobjects.DUDAInstance;
import com.datasweep.plantops.common.utility.DataTypeMapper;
import com.talvaria.operationalreporting.ReportDataSet;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Generates a report from a report design with one row of parameters. It tags the report with the
 * object, type, station and user UDAs, then prints one copy.
 */
public class ReportPrinterSupport
{   
  protected ReportPrinterSupport()
  {
  }

  /**
   * Same as the full overload, but with no initial UDAs.
   */
  protected String printReportDesign(
      Functions  manager,        // IN: Manager functions support
      String     printerName,    // IN: Printer
      long       rdid,           // IN: Report id
      HashMap<String,String> params,         // IN: Name/value pairs for report params
      long       objKey,         // IN: Object key
      short      objType,        // IN: Object type
      String     user,           // IN: User name
      String     station)        // IN: Station name
      throws Exception
  {
    return printReportDesign(manager, printerName, rdid, params, objKey, objType, user, station, null);
  }
  
  protected String printReportDesign(
      Functions    manager,        // IN: Manager functions support
      String       printerName,    // IN: Printer
      long         rdid,           // IN: Report id
      HashMap<String,String> pvs,  // IN: Name/value pairs for report params
      long         objKey,         // IN: Object key
      short        objType,        // IN: Object type
      String       user,           // IN: User name
      String       station,        // IN: Station name
      DUDAInstance initialUDAs) // IN: If non-null, this gets set as initial UDAs in report
      throws Exception
  {
    EventLog.writeDebug("method executed: printReportDesign()");
    ServerImpl        serverImpl;
    ReportDesign      rd;
    Report            report;
    ReportDataSet     reportDataSet;
    Station           runtimeStation;
    Response          rsp;
    Response          printResp;
    String            className;
  //
    serverImpl   = ServerImpl.getDefaultServer();
    rd           = (ReportDesign)serverImpl.getReportDesignManager().getObject(rdid);
    if (rd == null)
      throw ErrorHandling.createDatasweepException("0102", new String[] { "ReportDesign", String.valueOf(rdid) }, serverImpl);
  //
    report       = manager.createReport(rd.getReportDesignName(), rd.getReportDesignRevision());
    reportDataSet = manager.createReportDataSet();
  //
    if (pvs == null)
      pvs = new HashMap<String, String>();
  //
    reportDataSet.appendRow(pvs);
    report.setReportDataSet(reportDataSet);
  //
    runtimeStation = manager.getStation(station);
    // An unknown station leaves the runtime station unset. The station name is still stored in the
    // Station UDA.
    if (runtimeStation != null)
      report.setRuntimeStation(runtimeStation);
  //
    setInitialUDAs(report, initialUDAs);
  //
    className = DataTypeMapper.getClassNameByType(objType);
  //
    report.setUDA(String.valueOf(objKey), PrinterSupport.REPORT_UDA_OBJECT_KEY);
    report.setUDA(className,              PrinterSupport.REPORT_UDA_OBJECT_TYPE);
    report.setUDA(station,                PrinterSupport.REPORT_UDA_STATION);
    report.setUDA(user,                   PrinterSupport.REPORT_UDA_USER_NAME);
  //
    rsp = report.generate();
    if (rsp.isError())
      throw new DatasweepException(rsp);
  //
    printResp = report.print(printerName, 1);
  //
    return printResp.isOk() ? "successs" : printResp.getFirstErrorMessage();
  }

  /**
   * This method sets the initial UDAs from the dui, if not null, in order to set the parameters on the report UDA.
   * Since the "initialize" method of the uda is not public, it is accessed using reflection.
   */
  private void setInitialUDAs(Report report, DUDAInstance dui)
  {
    // Skipped when there is no data object or dui has no data items. Reflection errors are logged,
    // not thrown.
    DReport    dReport = (DReport)ManagerSupport.getData(report);
  //
    // Only do this if initial UDAs were specified.
    if (dReport != null && dui != null && dui.getDataItems() != null && dui.getDataItems().length > 0)
    {
      try
      {
        // Tell DReport about the dui.
        dReport.setUserDefinedAttributes(dui);
        // Get report UDA. Initialize private field access.
        Method getUda = report.getClass().getDeclaredMethod("getUDA");
        getUda.setAccessible(true);
        UDAInstance uda = (UDAInstance)getUda.invoke(report);
        // Initialize uda. Initialize private field access.
        Method initialize = uda.getClass().getDeclaredMethod("initialize", DUDAInstance.class);
        initialize.setAccessible(true);
        initialize.invoke(uda, new Object[] { dui });
      } 
      catch (Throwable t)
      {
        EventLog.logException(t, this, "setInitialUDAs: setting UDAs");
      }
    }
  }
}
