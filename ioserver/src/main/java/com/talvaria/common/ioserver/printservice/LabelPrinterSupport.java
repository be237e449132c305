/*
 * Prints a stored label design by writing the design bytes and a key=value properties file into a
 * temporary folder, then running an external printing executable with the printer name, both file
 * paths and the user name. printLabelDesign checks its inputs, writes the two files, runs the
 * executable and reads the process output for a success or error marker. After a successful print,
 * if the design has print logging enabled, it finds or creates a Label record for the object and
 * records the print on it. Once the print result is in, it deletes files in the temporary folder
 * that are older than PrinterSupport.cleanupCycle.
 */
package com.talvaria.common.ioserver.printservice;

import com.datasweep.compatibility.client.DatasweepException;
import com.datasweep.compatibility.client.Label;
import com.datasweep.compatibility.client.LabelDesign;
import com.datasweep.compatibility.client.LabelFilter;
import com.datasweep.compatibility.client.ManagerSupport;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.client.UDAInstance;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.compatibility.ui.Time;
import com.datasweep.compatibility.utility.ErrorHandling;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.core.utility.Utility;
import com.datasweep.plantops.common.dataobjects.DLabel;
import com.datasweep.plantops.common.dataobjects.DUDAInstance;
import com.datasweep.plantops.common.utility.DataTypeMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class LabelPrinterSupport {
	private static final String RA_PRINTING_APP = "RAPrintingService.exe";

	public static final String PRINT_SUCCESSFUL = "RAPrintingService Successful";
	public static final String PRINT_ERROR = "RAPrintingService Error";

	public static final String SUBFOLDER_BARTENDER = "BarTender";

	/**
	 * Manual check: writes a properties file containing non-ASCII values to a fixed path, loads it
	 * back with java.util.Properties and prints the four values to the console.
	 */
	public static void main(String[] args) {
		try {
			LabelPrinterSupport app = new LabelPrinterSupport();
			String propFile = "C:/temp/LabelPrinting.properties";
			HashMap<String,String> props = new HashMap<String,String>();
			props.put("Text1", "Zur\u00c3\u00bcck");
			props.put("Text2", "Ti\u00e1\u00ba\u00bfng Vi\u00e1\u00bb\u2021t");
			props.put("Text3", "\u00e6\u00bc\u00a2\u00e5\u00ad\u2014");
			props.put("Text4", "English");
			app.writePropertiesFile(propFile, props);

			File propertiesFile = new File(propFile);
			
			Properties prop2 = new Properties();
			prop2.load(new FileInputStream(propertiesFile));
			String text1 = (String)prop2.get("Text1");
			String text2 = (String)prop2.get("Text2");
			String text3 = (String)prop2.get("Text3");
			String text4 = (String)prop2.get("Text4");
			System.out.println( text1+", "+ text2 +", "+ text3 +", "+ text4 );
			
			
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Protected, so instances are created within the package, as PrinterSupport.printLabel does.
	 */
	protected LabelPrinterSupport() {
	}

	private Label getLabelByLabelDesignKey(Functions funcs,
			String designName, String revision, long objectKey,
			short objectDataType) throws Exception{
		EventLog.writeDebug("method executed: getLabelByLabelDesignKey()");
		ServerImpl serverImpl = ServerImpl.getDefaultServer();
		// Converts the numeric data type into the class name that the label filter matches on.
		String className = DataTypeMapper.getClassNameByType(objectDataType);
		
		LabelFilter labelFilter = new LabelFilter(serverImpl);
		labelFilter.forLabelDesignNameEqualTo(designName);
		labelFilter.forLabelDesignRevisionEqualTo(revision);
		labelFilter.forObjectKeyEqualTo(objectKey);	
		labelFilter.forObjectTypeEqualTo(className);
		List labels = funcs.getFilteredLabels(labelFilter);
		
		// Takes the first match; null means no label exists yet, which makes printLabelDesign
		// create one.
		Label returnLabel = labels.isEmpty()?null:(Label)labels.get(0);
		return returnLabel;
	}
	
	private String getPrinterTempFolder(){
		EventLog.writeDebug("method executed: getPrinterTempFolder()");
		String tempFolderName = null;
				
		// Prefers an existing fixed folder on drive C and falls back to the user's home folder;
		// mkdir creates only the last folder level, so the parent must already exist.
		File ftpcFolder = new File("C:/.FTPC");
		if (  ftpcFolder!=null && ftpcFolder.exists() && ftpcFolder.isDirectory() ){
			tempFolderName = ftpcFolder.getAbsolutePath() + File.separator + PrinterSupport.RAPRINTER_FOLDER;
		}else{
			tempFolderName = System.getProperty("user.home") + File.separator + PrinterSupport.RAPRINTER_FOLDER;
		}
		File tempFolder = new File(tempFolderName);
		if(!tempFolder.exists()){
			tempFolder.mkdir();
		}
		
		return tempFolderName;
	}
	
	/**
	 * Invoke RAPrintingService.exe to pass label & properties files to BarTender
	 * @param printerName
	 * @param labelFileName - full path
	 * @param propFileName - full path
	 * @param labelDesignUserName
	 * @return String indicate the result of print action
	 */
	private String invokeRABarTenderIntegrationApp(String printerName, String labelFileName, String propFileName, String labelDesignUserName){
		EventLog.writeDebug("method executed: invokeRABarTenderIntegrationApp()");
		String pluginResult = null;

		try {
			// The executable is looked up in the folder named by this system property, defaulting
			// to the working directory.
			String binDir = System.getProperty("rockwell.sos.home.bin", ".");
			String pluginAppFile = binDir + File.separatorChar + RA_PRINTING_APP;
			if (!new File(pluginAppFile).exists()){
				pluginResult = LabelPrinterSupport.class.getSimpleName() + " Error: cannot find "+pluginAppFile;
				EventLog.writeError("Error: cannot find "+pluginAppFile,this,"invokeRABarTenderIntegrationApp");
			}else {
				EventLog.Write("Invoking " + pluginAppFile,this,"invokeRABarTenderIntegrationApp");
				ProcessBuilder pb = new ProcessBuilder(pluginAppFile, printerName, labelFileName, propFileName,labelDesignUserName);
				Process p = pb.start();
				// The output is read only after the process exits with code 0; any other exit code
				// is logged and leaves the result null.
				if (p.waitFor() == 0) {
					InputStream processIS = p.getInputStream();
					InputStreamReader inputStreamReader = new InputStreamReader(processIS);
					BufferedReader br = new BufferedReader(inputStreamReader);
					String line;
					while ((line = br.readLine()) != null) {
						EventLog.Write(line,this,"invokeRABarTenderIntegrationApp");
						// A success line stops the scan, while each error line overwrites the
						// result, so the last error seen wins unless a success line follows.
						// Example: the lines "…Error A" and then "…Error B" yield "…Error B".
						if (line.indexOf(PRINT_SUCCESSFUL) >=0){
							pluginResult = PRINT_SUCCESSFUL;
							break;
						}else if (line.indexOf(PRINT_ERROR)>=0){
							pluginResult = line;
						}
					}
					try {
						br.close();
					} catch (IOException e2) {
						// swallow
					}
				}else {
					EventLog.writeError("Error invoking : "+pluginAppFile+". The process exit code is "+ p.exitValue());
				}
			}
		} catch (Exception e) {
			// The exception message becomes the result; it lacks the success marker, so the caller
			// treats it as a failure.
			pluginResult = e.getMessage();
		}
		return pluginResult;
	}

	protected String printLabelDesign(Functions funcs, String printerName,
			long designKey, HashMap<String,String> props, long objectKey, short objectDataType,
			String labelDesignUserName, String stationUda) throws Exception {
		// Overload without UDA values; a label created on this path gets no initial UDAs.
		return printLabelDesign(funcs,printerName,designKey,props,objectKey,objectDataType,labelDesignUserName,stationUda,null);
	}

	protected String printLabelDesign(Functions funcs, String printerName,
			long designKey, HashMap<String,String> props, long objectKey, short objectDataType,
			String labelDesignUserName, String stationUda, DUDAInstance uda) throws Exception {

		EventLog.writeDebug("method executed: printLabelDesign()");

		ServerImpl serverImpl = ServerImpl.getDefaultServer();
		LabelDesign labelDesign = (LabelDesign) serverImpl
				.getLabelDesignManager().getObject(designKey);
		if (labelDesign == null){
			// The inputs are checked in order: design exists, then printer name, then user name.
			// Each check raises a Datasweep exception with its own message code.
			throw ErrorHandling.createDatasweepException("0102", new String[]{"LabelDesign",String.valueOf(designKey)}, serverImpl);
		}

		if (printerName==null){
			throw ErrorHandling.createDatasweepException("0127", new String[]{"printer name"}, serverImpl);
		}

		if (labelDesignUserName==null){
			throw ErrorHandling.createDatasweepException("0127", new String[]{"user name"}, serverImpl);
		}


		//Write to label and properties file
		String[] files = writeLabelAndPropertiesFiles(labelDesign, props);
		
		// On success the result reads like "Print <label file> on <time>. Result=RAPrintingService
		// Successful".
		String pluginPrefix = "Print "+files[0]+" on " +(new Time()).toString() +". Result=";
		String pluginResult = invokeRABarTenderIntegrationApp(printerName,files[0],files[1],labelDesignUserName);
		// A null result or one without the success marker counts as a failure; the prefix becomes
		// the class and method name, giving for example "LabelPrinterSupport.printLabelDesign:
		// null" when the executable was found but printed no marker.
		if (pluginResult == null || pluginResult.indexOf(PRINT_SUCCESSFUL)<0){
			pluginPrefix = LabelPrinterSupport.class.getSimpleName()+ ".printLabelDesign: ";
			pluginResult= pluginPrefix + pluginResult;
			EventLog.writeError(pluginResult);
		}else{
			pluginResult = pluginPrefix + pluginResult;
			EventLog.Write(pluginResult);
			

			// Errors while logging the print are only written to the event log; they never change
			// the returned result.
			try{
				// log print into DS
				if (labelDesign.getLogPrint()){
					// The label content is read back from the file just written, so it matches
					// what was sent to the printer.
					byte[] labelContent = readLabelFile(files[0]);
					Label dslabel = getLabelByLabelDesignKey(funcs, labelDesign.getLabelDesignName(),
							labelDesign.getLabelDesignRevision(), objectKey,objectDataType);
					if (dslabel==null){
						// A new label is created and saved before printed2 is called on it, and a
						// failed save aborts the logging.
						dslabel = funcs.createLabel(labelDesign
								.getLabelDesignName(), labelDesign
								.getLabelDesignRevision(), labelContent);
						setInitialUDAs(dslabel, uda);
						Response r = dslabel.save(null,null,null);
						if ( r.isError() ){
							throw new DatasweepException(r);
						}	
					}		
					if (labelDesign.getLogPrint()){
						// Records the print on the label with the result text, printer, station
						// and user.
						Response r = dslabel.printed2(pluginResult, printerName, stationUda, labelDesignUserName, null);
						if ( r.isError() ){
							throw new DatasweepException(r);
						}	
					}
				}
			}catch(Throwable t){
				EventLog.logException(t,this,"printLabelDesign");
			}
		}
		
		// Runs after both successful and failed prints, but not when validation or file writing
		// throws first.
		this.cleanupPrinterTempFolder();
		return pluginResult;
	}
	
	/*
	 * set uda initial values
	 */
	private void setInitialUDAs(Label label, DUDAInstance uda){
	    DLabel data = (DLabel) ManagerSupport.getData(label);
	    // UDAs are applied only when the label's data object exists and the supplied instance has
	    // at least one data item.
	    if ( data!=null && uda!=null && uda.getDataItems()!=null && uda.getDataItems().length>0 ){
	    	try{
	    		data.setUserDefinedAttributes(uda);
	    		// initialize the label's private UDA instance through reflection
	    		Method getUDAMethod = label.getClass().getDeclaredMethod("getUDA");
	    		getUDAMethod.setAccessible(true);  // Get private method
	    		UDAInstance pojoUDAInstance=(UDAInstance) getUDAMethod.invoke(label);
	    		Method initMethod = pojoUDAInstance.getClass().getDeclaredMethod("initialize", DUDAInstance.class);
	    		initMethod.setAccessible(true);
	    		initMethod.invoke(pojoUDAInstance, uda);
	    	}catch(Throwable t){
	    		EventLog.logException(t, this,"setInitialUDAs: setting UDAs");
	    	}
	    	
	    }
	}

	private byte[] readLabelFile(String labelFile)throws Exception {
		EventLog.writeDebug("method executed: readLabelFile()");

		byte[] labelFileContent = Utility.read(labelFile);
		
		return labelFileContent;
	}
	
	private void cleanupPrinterTempFolder(){
		EventLog.writeDebug("method executed: cleanupPrinterTempFolder()");
		//1. find RAPrinter folder
		String tempFolderName = this.getPrinterTempFolder();
		
		File tempFolderFile = new File(tempFolderName);
		// Returns quietly when the folder is missing or empty.
		if (tempFolderFile==null || !tempFolderFile.exists()){
			return;
		}
		File[] fl = tempFolderFile.listFiles();
		if ( fl==null || fl.length<=0){
			return;
		}
		//2. for each file inside the RAPrinter folder,
		// if its last update is older than the cleanup cycle
		// then delete it
		long cleanupPeriod = PrinterSupport.cleanupCycle;
		long curCal = (new Date()).getTime();
		
		for(int i=0; i<fl.length; i++){
			File f = fl[i];
			
			if ( f.isFile() ){
				long latestUpdate = f.lastModified();

				// cleanupCycle is in milliseconds; with the default 1440 minutes (86,400,000 ms),
				// files modified more than one day ago are deleted. Subfolders are left alone.
				if ( (curCal-latestUpdate)>cleanupPeriod ){
					try {
						f.delete();
					} catch (Throwable t) {
						t.printStackTrace();
						//keep going despite of an exception
					}
				}
			}
		}

	}
	
	private String[] writeLabelAndPropertiesFiles(LabelDesign labelDesign, HashMap<String,String> props) throws Exception {
		EventLog.writeDebug("method executed: writeLabelAndPropertiesFiles()");
		
		String labelFile = null;
		String propFile = null;
		
		//1. create RAPrinter folder if not exists
		String tempFolderName = this.getPrinterTempFolder();
		EventLog.Write("RAPrinter Temp Folder: "+tempFolderName);

		//2. for each label design, create a file named <label_name>_<label_revision>_<UUID>
		//   UUID is to avoid label designs with the same label_name and label_revision conflict with each other
		String labelFileExt = PrinterSupport.BARTENDER_FILE_EXT;
		// The random UUID keeps concurrent prints of the same design and revision from overwriting
		// each other's files.
		String uuid = UUID.randomUUID().toString();
		
		// Example: design "Box" at revision "A" gives <temp folder>/Box_A_<uuid>.btw.
		labelFile = tempFolderName + File.separatorChar+labelDesign.getLabelDesignName()
						+"_" +labelDesign.getLabelDesignRevision()+ "_"+ uuid+ "." + labelFileExt;
		writeLabelFile(labelFile, labelDesign);
		
		// The properties path is derived from the label path, for example Box_A_<uuid>.btw becomes
		// Box_A_<uuid>.properties in the same folder.
		propFile = (new File(labelFile)).getAbsolutePath().replaceAll(".btw", ".properties");
		writePropertiesFile(propFile, props);
		
		return new String[]{labelFile,propFile};
	}
	
	/*
	 * write label design file to folder
	 */
	private void writeLabelFile(String fullName, LabelDesign labelDesign)
			throws Exception {
		EventLog.writeDebug("method executed: writeLabelFile()");

		byte[] labelDesignContent = labelDesign.retrieveLabelDesign();
		File outFile = new File(fullName);

		FileOutputStream fos = new FileOutputStream(outFile);
		DataOutputStream stream = new DataOutputStream(fos);
		try {
			// The whole design is written in one call; the finally block closes the stream, which
			// also closes the underlying file stream.
			stream.write(labelDesignContent, 0, labelDesignContent.length);
			stream.flush();
		} finally {
			stream.close();
		}

	}

	private void writePropertiesFile(String fileName,
			HashMap<String, String> props) throws Exception {
		EventLog.writeDebug("method executed: writePropertiesFile()");

		if (props == null || props.isEmpty()) {
			// still generate the empty property file anyway
			// as the printing app reads the property file no matter what
			File propFile = new File(fileName);
			propFile.createNewFile();
		} else {
			// Written as UTF-8, one key=value line per entry with the platform line separator, in
			// HashMap iteration order; keys and values are written as they are, without escaping.
			Writer writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(fileName), "UTF-8"));
			try {
				for (String key : props.keySet()) {
					String v = props.get(key);
					writer.write(key + "=" + v
							+ System.lineSeparator());
				}
				writer.flush();	
			} finally {
				writer.close();
			}
		}
	}
}
