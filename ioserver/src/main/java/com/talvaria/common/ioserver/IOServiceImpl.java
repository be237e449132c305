/*
 * Exposes the IO server's web service operations on top of the IOServiceActivity singleton and its
 * live data service, for live data groups and tags, printers, node identity and cluster changes.
 * Most operations log entry and exit through EventLog and turn any thrown Throwable into an error
 * flag and message on a fresh response object, so callers see failures as data rather than
 * exceptions. backupLiveDataGroup copies a group around the cluster by calling itself on the next
 * registered node. Failed tag reads, validations and writes that carry one of the shutdown COM
 * error messages get a short-lived random token. The token is kept in a static map that every
 * instance shares, and stopShopOperationsServer accepts it in place of admin credentials to end
 * the process.
 */
package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.User;
import com.datasweep.compatibility.client.UserGroup;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.printservice.LabelPrinterSupport;
import com.talvaria.common.ioserver.printservice.PrinterSupport;
import com.talvaria.common.service.ioserver.IOService;
import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.Data;
import com.talvaria.common.webservicecommon.data.DataResponse;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOPrinter;
import com.talvaria.common.webservicecommon.data.IOPrinterResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;
import com.talvaria.eventmanager.ws.UserService;

import java.io.Serializable;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds no instance state. The only shared state is the static token map, so a token issued
 * through one instance is honoured by any other instance in the same JVM.
 */
public class IOServiceImpl extends UserService implements IOService {

    public static final int MAX_TAGS_IN_LOG = 20;
    /**
     * Prefix that every issued shutdown token starts with. isValidCOMErrorToken checks the prefix
     * before it consults the map, so a string without it is rejected without a lookup.
     */
    private static final String COM_ERROR_TOKEN = "@@COM_ERROR_TOKEN@@";
    /**
     * Supplies the 16 random bytes appended to each token, so two tokens issued in the same
     * millisecond with the same expiry still differ.
     */
    private static final SecureRandom COM_ERROR_TOKEN_RANDOM = new SecureRandom();
    /**
     * Maps each issued token to its expiry time in epoch milliseconds. Entries leave the map only
     * when a later token is issued after they have expired, so an accepted token stays usable
     * until then. The concurrent map lets setCOMErrorToken purge through its values iterator while
     * other calls put and look up entries.
     */
    private static final Map<String, Long> COM_ERROR_TOKENS = new ConcurrentHashMap<>();

    @Override
    public BooleanResponse aLive() {
        EventLog.Write("Enter: aLive()");
        return new BooleanResponse();
    }

    /**
     * Handles one hop of a replication pass around the cluster. A node at a level up to
     * numberOfBackupNodes keeps a copy, registers it without cluster registration if it is absent,
     * and raises the level. A node past that level drops any copy it holds and leaves the level
     * unchanged. The call then goes to the next node that FailoverHandler picks, carrying the
     * original source node ID. The pass ends at the source node, at a node whose next node is
     * itself, or once the level reaches the registration count.
     */
    @Override
    public BooleanResponse backupLiveDataGroup(String groupOwnerName, String groupName, IOTag[] tags,
            int currentBackupLevel, long sourceNodeId) {
        EventLog.Write("Enter: backupLiveDataGroup()");
        BooleanResponse resp = new BooleanResponse();

        try {
            Long currentNodeId = IOServiceActivity.getInstance().getNodeID();
            List<URLRegistration> urlRegistrations = IOServiceActivity.getInstance().getURLRegistrations();

            // currentNodeId is unboxed here, so the node IDs are compared by value. Example with
            // four registrations A to D, one backup node, and a call from A arriving at B with
            // level 1: B registers the group and forwards level 2. C and D see 2 > 1, drop any
            // copy, and forward level 2 unchanged. At A the IDs match and the pass stops.
            if (sourceNodeId != currentNodeId && currentBackupLevel < urlRegistrations.size()) {

                int numberOfBackupNodes = IOServiceActivity.getInstance().getNumberOfBackupNodes();
                boolean hasLiveDataGroup = IOServiceActivity.getInstance().hasGroup(groupOwnerName, groupName);

                // A node beyond the backup count must not keep a stale copy left from an earlier
                // layout, so it removes the group without touching cluster registration.
                if (currentBackupLevel > numberOfBackupNodes) {
                    //remove the LDGroup in here
                    if (hasLiveDataGroup) {
                        IOServiceActivity.getInstance().removeLiveDataGroupNoRegistration(groupOwnerName, groupName);
                    }
                } else {
                    if (!hasLiveDataGroup) {
                        EventLog.Write("Backup LiveDataGroups for owner name=" + groupOwnerName + ", group name="
                                + groupName + ", level=" + currentBackupLevel);
                        IOServiceActivity.getInstance().registerLiveDataGroupNoRegistration(groupOwnerName, groupName,
                                tags);
                    }
                    // The level only rises on the branch that holds the group, so every node past
                    // the backup count passes the same level along.
                    currentBackupLevel++;
                }

                long nextIOServiceId = FailoverHandler.getNextIOServiceID(urlRegistrations,
                        IOServiceActivity.getInstance().getNodeID());
                // The pass stops when the next node is this one, as in a single-node cluster,
                // which keeps a node from calling itself.
                if (nextIOServiceId != IOServiceActivity.getInstance().getNodeID().longValue()) {
                    URLRegistration urlReg = FailoverHandler.getURLRegistration(urlRegistrations, nextIOServiceId);
                    if (urlReg != null) {
                        // A failed hop is only logged. This node still reports success, and the
                        // nodes after the unreachable one are never visited in this pass, because
                        // they are reached only through it.
                        if (IOServiceActivity.getInstance().getIOServiceInvoker().invokeIOServerMethod(
                                "backupLiveDataGroup",
                                urlReg.getURL(), IOServiceActivity.getInstance().getConfiguredClusterName(),
                                new Class[] { String.class, String.class, IOTag.class, int.class, long.class },
                                new Serializable[] { groupOwnerName, groupName, tags, currentBackupLevel, sourceNodeId })
                                .isError()) {
                            EventLog.writeError("The backup node=" + urlReg.getURL()
                                    + " cannot be contacted.");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure here, including reading the registrations or building the forward call,
            // is reported on the response and is not rethrown to the caller.
            EventLog.logException(e, this, "backupLiveDataGroup");
            resp.setError(true);
            resp.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: backupLiveDataGroup()");
        return resp;
    }

    @Override
    public StringResponse clusterConfigurationChanged(String receiver, String clusterName, String sender) {
        EventLog.Write("Enter: clusterConfigurationChanged()");

        StringResponse returnVal = new StringResponse();
        try {
            // The fresh response is replaced by the one the activity returns. If that call throws,
            // the error goes on the empty response created above, and only that path writes the
            // Exit log entry before returning.
            returnVal = IOServiceActivity.getInstance().clusterConfigurationChanged(receiver, clusterName,
                    sender);
        } catch (Exception e) {
            EventLog.logException(e, this, "clusterConfigurationChanged");
            returnVal.setError(true);
            returnVal.setErrorString(e.getMessage());

            EventLog.Write("Exit: clusterConfigurationChanged()");
            return returnVal;
        }
        return returnVal;
    }

    @Override
    public IOLDGroup[] getAllLiveDataGroups() {

        EventLog.Write("Enter: getAllLiveDataGroups()");
        // Passes null as the owner filter, the same call getGroups makes, so the two operations
        // return the same result. There is no try block, so any exception reaches the caller.
        IOLDGroup[] val = IOServiceActivity.getInstance().getLiveDataGroups(null);
        EventLog.Write("Exit: getAllLiveDataGroups()");
        return val;
    }

    @Override
    public KeyValueResponse getChildrenOf(String rootKey) {

        EventLog.Write("Enter: getChildrenOf()");
        KeyValueResponse response = new KeyValueResponse();

        try {
            // The service's response replaces the fresh one as a whole. If the call throws, the
            // assignment never happens and the error is recorded on the empty response created
            // above. The other live data delegations below follow the same pattern.
            response = IOServiceActivity.getInstance().getLiveDataService().getChildrenOf(rootKey);

        } catch (Throwable e) {
            EventLog.logException(e, this, "getChildrenOf");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }
        EventLog.Write("Exit: getChildrenOf()");
        return response;
    }

    @Override
    public IOLDGroup[] getGroups() {

        EventLog.Write("Enter: getGroups()");
        // Identical to getAllLiveDataGroups.
        IOLDGroup[] val = IOServiceActivity.getInstance().getLiveDataGroups(null);
        EventLog.Write("Exit: getGroups()");
        return val;
    }

    @Override
    public String[] getGroupsListened() {
        EventLog.Write("Enter: getGroupsListened()");
        // Returned as the activity gives it, with no try block around the call.
        String[] grpsListened = IOServiceActivity.getInstance().getCurrentGroupsServced();
        EventLog.Write("Exit: getGroupsListened()");
        return grpsListened;
    }

    @Override
    public long getID() {

        EventLog.Write("Enter: getID()");
        // getID and getNodeID return the same node ID from the activity.
        long retVal = IOServiceActivity.getInstance().getNodeID();
        EventLog.Write("Exit: getID()");
        return retVal;

    }

    @Override
    public IOPrinterResponse getIOPrinters() {
        EventLog.Write("Enter: getIOPrinters()");

        IOPrinterResponse result = new IOPrinterResponse();

        try {

            // Builds one IOPrinter record per printer name that PrinterSupport reports on this
            // machine.
            ArrayList<IOPrinter> printerList = new ArrayList<>();

            List<String> printerNames = PrinterSupport.getPrinterNames();

            // The host name is resolved once per call and stamped on every record.
            // validateIOPrinter later compares a record against this same local name, so a record
            // returned here passes validation only on this host.
            InetAddress ithost = InetAddress.getLocalHost();
            String hostname = ithost.getHostName();

            // Each record also carries the configured cluster name, so a caller can tell which
            // cluster and which server the printer belongs to.
            String clusterName = IOServiceActivity.getInstance().getConfiguredClusterName();

            for (String printerName : printerNames) {
                IOPrinter printer = new IOPrinter();

                printer.setClusterName(clusterName);
                printer.setiOServerHostName(hostname);
                printer.setPrinterName(printerName);

                printerList.add(printer);
            }

            // With no printers found, the response carries an empty array, not null.
            IOPrinter[] printers = printerList.toArray(new IOPrinter[0]);
            result.setIOPrinters(printers);
        } catch (Throwable e) {
            EventLog.logException(e, this, "getIOPrinters");
            result.setError(true);
            // Printer responses report failures through setErrorMessage, whereas the
            // StringResponse and BooleanResponse paths use setErrorString.
            result.setErrorMessage(e.getMessage());
        }

        EventLog.Write("Exit: getIOPrinters()");
        return result;
    }

    @Override
    public IOPrinterResponse getIOPrinterStatus(IOPrinter ioprinter) {
        EventLog.Write("Enter: getIOPrinterStatus()");

        IOPrinterResponse result = new IOPrinterResponse();

        try {

            // Validation runs before the status query, so a null printer, a printer from another
            // host or a blank printer name fails with a descriptive message instead of reaching
            // PrinterSupport.
            validateIOPrinter(ioprinter);

            List<String> printerStatuses = PrinterSupport.getPrinterStatuses(ioprinter.getPrinterName());

            String[] printerStatusesArray = printerStatuses.toArray(new String[0]);
            result.setStatuses(printerStatusesArray);

        } catch (Throwable e) {
            EventLog.logException(e, this, "getIOPrinterStatus");

            result.setError(true);
            result.setErrorMessage(e.getMessage());
        }
        EventLog.Write("Exit: getIOPrinterStatus()");
        return result;
    }

    @Override
    public StringResponse getIOServerHostName() {
        EventLog.Write("Enter: getIOServerHostName()");

        StringResponse returnVal = new StringResponse();
        // The error flag is cleared up front, so a response that is never caught by the handler
        // reads as a success that carries the host name.
        returnVal.setError(false);
        try {
            InetAddress ithost = InetAddress.getLocalHost();
            returnVal.setValue(ithost.getHostName());
        } catch (Throwable e) {
            EventLog.logException(e, this, "getIOServerHostName");
            returnVal.setError(true);
            returnVal.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: getIOServerHostName()");
        return returnVal;
    }

    @Override
    public KeyValueResponse getLiveDataChildren(String path) {
        EventLog.Write("Enter: getLiveDataChildren(" + path + ")");

        KeyValueResponse response = new KeyValueResponse();

        try {

            // The path goes to the live data service unchanged, and it appears in both log entries
            // so that a call can be traced by its path.
            response = IOServiceActivity.getInstance().getLiveDataService().getChildren(path);

        } catch (Throwable e) {
            EventLog.logException(e, this, "getLiveDataChildren");
            response.setErrorString(e.getLocalizedMessage());
            response.setError(true);
        }

        EventLog.Write("Exit: getLiveDataChildren(" + path + ")");
        return response;
    }

    @Override
    public IOLDGroup[] getLiveDataGroupsByOwner(String ownerName) {
        EventLog.Write("Enter: getLiveDataGroupsByOwner()");

        // The owner name is passed through as the filter. A null owner here behaves like
        // getAllLiveDataGroups, because that method passes null to the same call.
        IOLDGroup[] val = IOServiceActivity.getInstance().getLiveDataGroups(ownerName);

        EventLog.Write("Exit: getLiveDataGroupsByOwner()");
        return val;
    }

    @Override
    public IOLDGroup[] getLiveDataGroupsByOwnerAndGroup(String ownerName, String groupName) {
        EventLog.Write("Enter: getLiveDataGroupsByOwnerAndGroup()");

        IOLDGroup grp = IOServiceActivity.getInstance().getLiveDataGroup(ownerName, groupName);
        // When no group matches, the result is null rather than an empty array, so callers must
        // check for null.
        IOLDGroup[] list = null;
        if (grp != null) {
            list = new IOLDGroup[] { grp };
        }

        EventLog.Write("Exit: getLiveDataGroupsByOwnerAndGroup()");
        return list;
    }

    @Override
    public KeyValueResponse getLiveDataItems(String path, int offset, int limit, String itemName) {
        EventLog.Write("Enter: getLiveDataItems()");

        KeyValueResponse response = new KeyValueResponse();

        try {

            // The paging arguments and item name go through unchanged, along with a fixed trailing
            // argument of 1 that getLiveDataItemsCount passes as well.
            response = IOServiceActivity.getInstance().getLiveDataService().getLiveDataItems(path, offset, limit,
                    itemName, 1);

        } catch (Throwable e) {
            EventLog.logException(e, this, "getLiveDataItems");
            response.setErrorString(e.getLocalizedMessage());
            response.setError(true);
        }

        EventLog.Write("Exit: getLiveDataItems()");
        return response;
    }

    @Override
    public StringResponse getLiveDataItemsCount(String path, String itemName) {
        EventLog.Write("Enter: getLiveDataItemsCount()");

        StringResponse response = new StringResponse();

        try {

            // Uses the same path, item name and trailing argument as getLiveDataItems, so the
            // count matches the items that can be paged through.
            response = IOServiceActivity.getInstance().getLiveDataService().getLiveDataItemsCount(path, itemName, 1);

        } catch (Throwable e) {
            EventLog.logException(e, this, "getLiveDataItemsCount");
            response.setErrorString(e.getLocalizedMessage());
            response.setError(true);
        }

        EventLog.Write("Exit: getLiveDataItemsCount()");
        return response;
    }

    @Override
    public StringResponse getLiveDataRoot() {
        EventLog.Write("Enter: getLiveDataRoot()");

        StringResponse response = new StringResponse();
        try {

            response = IOServiceActivity.getInstance().getLiveDataService().getLiveDataRoot();

        } catch (Throwable e) {
            EventLog.logException(e, this, "getLiveDataRoot");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: getLiveDataRoot()");
        return response;
    }

    @Override
    public StringResponse getLiveDataUser() {
        EventLog.Write("Enter: getLiveDataUser()");
        StringResponse response = new StringResponse();
        try {
            // The error flag is cleared only after the activity returns the user name, so a failed
            // lookup never reports a success.
            String userName = IOServiceActivity.getInstance().getLiveDataUser();
            response.setValue(userName);
            response.setError(false);
        } catch (Throwable e) {
            EventLog.logException(e, this, "getLiveDataUser");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: getLiveDataUser()");
        return response;
    }

    @Override
    public long getNodeID() {

        EventLog.Write("Enter: getNodeID()");
        long retVal = IOServiceActivity.getInstance().getNodeID();
        EventLog.Write("Exit: getNodeID()");
        return retVal;
    }

    /**
     * Accepts a token only if all of these hold: it is non-null, it starts with the prefix, it is
     * still present in the map, and its stored expiry lies in the future. Any exception during the
     * check counts as invalid.
     */
    private boolean isValidCOMErrorToken(String userToken) {
        boolean returnVal = false;
        try {
            if (userToken != null && userToken.startsWith(COM_ERROR_TOKEN)
                    && COM_ERROR_TOKENS.containsKey(userToken)) {
                // If another thread purges the entry between containsKey and get, get returns
                // null, unboxing it throws, and the catch below turns that into false.
                long tokenTime = COM_ERROR_TOKENS.get(userToken);
                Date dtComError = new Date(tokenTime);
                Calendar calComError = Calendar.getInstance();
                calComError.setTime(dtComError);
                //Check to see if the token is still valid.
                if (calComError.after(Calendar.getInstance())) {
                    returnVal = true;
                }
            }
        } catch (Throwable t) {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public IOPrinterResponse printLabel(IOPrinter ioprinter, long designKey, short objectType,
            HashMap<String, String> dataValues,
            long objectKey, short dataType, String userName, String station) {
        // The older signature delegates to printLabel2 with no UDA instance string, so both
        // signatures share one implementation and both log as printLabel.
        return printLabel2(ioprinter, designKey, objectType, dataValues,
                objectKey, dataType, userName, station, null);
    }

    @Override
    public IOPrinterResponse printLabel2(IOPrinter ioprinter, long designKey, short objectType,
            HashMap<String, String> dataValues,
            long objectKey, short dataType, String userName, String station,
            String udaInstanceStr) {
        EventLog.Write("Enter: printLabel()");

        IOPrinterResponse result = new IOPrinterResponse();
        // The printer is echoed back before any checks, so the caller gets it back even when
        // validation or printing fails.
        result.setIOPrinters(new IOPrinter[] { ioprinter });

        try {
            validateIOPrinter(ioprinter);

            // Printing uses the activity's functions object together with the printer name that
            // validateIOPrinter has just checked.
            String printerStatus = PrinterSupport.printLabel(IOServiceActivity.getInstance().getFunctions(),
                    ioprinter.getPrinterName(),
                    designKey, objectType, dataValues,
                    objectKey, dataType, userName, station, udaInstanceStr);

            // A status that contains the PRINT_ERROR marker sets the error flag, but the status
            // text is still returned below so the caller can read it. A null status does not count
            // as an error here, and it becomes a single null entry in the statuses.
            if (printerStatus != null && printerStatus.indexOf(LabelPrinterSupport.PRINT_ERROR) >= 0) {
                result.setError(true);
            }

            ArrayList<String> statuses = new ArrayList<>();
            statuses.add(printerStatus);
            result.setStatuses(statuses.toArray(new String[0]));

        } catch (Throwable e) {
            EventLog.logException(e, this, "printLabel");
            result.setError(true);
            result.setErrorMessage(e.getMessage());
        }
        EventLog.Write("Exit: printLabel()");
        return result;
    }

    @Override
    public DataResponse readData(String dataSourcePath, String dataItemPath) {
        EventLog.Write("Enter: IOServiceImpl.readData(" + dataSourcePath + ", " + dataItemPath + ")");

        DataResponse dataResponse = new DataResponse();
        // The error flag is cleared first. Only a thrown exception sets it, so a null Data object
        // from the activity still reads as a success.
        dataResponse.setError(false);

        try {
            Data dataObject = IOServiceActivity.getInstance().readData(dataSourcePath, dataItemPath);
            dataResponse.setData(dataObject);
        } catch (Throwable e) {
            EventLog.logException(e, this, "readData");
            dataResponse.setError(true);
            dataResponse.setErrorMessage(e.getMessage());
        }

        EventLog.Write("Exit: IOServiceImpl.readData(" + dataSourcePath + ", " + dataItemPath + ")");
        return dataResponse;
    }

    @Override
    public IOTagsResponse readLiveData(IOTag[] tags, int mode) {

        // A null tags array logs a count of 0 and is still passed on unchanged. The same null-safe
        // count is used in the other tag operations.
        int rowCount = tags == null ? 0 : tags.length;
        EventLog.Write("Enter: IOServiceImpl.readLiveData(IOTag[" + rowCount + "] tags, " + mode + ")");
        IOTagsResponse returnVal = new IOTagsResponse();
        try {
            // This plain read path never issues a COM error token, unlike readLiveDataTags.
            IOTag[] tagsReturned = IOServiceActivity.getInstance().getLiveDataService().readLiveData(tags,
                    mode);
            returnVal.setTags(tagsReturned);

        } catch (Throwable t) {
            EventLog.logException(t, this, "readLiveData");
            returnVal.setErrorMessage(t.getLocalizedMessage());
            returnVal.setError(true);
        }

        EventLog.Write("Exit: IOServiceImpl.readLiveData(IOTag[] tags, " + mode + ")");
        return returnVal;

    }

    @Override
    public IOTagsResponse readLiveDataTags(IOTag[] tags, int mode) {
        String errorMessage;
        int rowCount = tags == null ? 0 : tags.length;
        EventLog.Write(
                "Enter: IOServiceImpl.readLiveDataTags(IOTag[" + rowCount + "] tags, " + mode + ")");
        IOTagsResponse returnVal = new IOTagsResponse();
        try {
            IOTag[] tagsReturned = IOServiceActivity.getInstance().getLiveDataService().readLiveDataTags(tags,
                    mode);
            returnVal.setTags(tagsReturned);

        } catch (Throwable t) {
            // The tag paths are formatted only for the error log, so a failed call records which
            // tags were being read.
            errorMessage = com.talvaria.common.service.ioserver.Utility.formatTagPath(tags, ", ");
            EventLog.writeError("Error reading tags: " + errorMessage, this,
                    "readLiveDataTags");
            EventLog.logException(t, this, "readLiveDataTags");
            returnVal.setErrorMessage(t.getLocalizedMessage());
            returnVal.setError(true);
            // The token step runs after the error message is set, because setCOMErrorToken decides
            // whether to issue a token by comparing that message.
            setCOMErrorToken(returnVal);
        }

        EventLog.Write("Exit: IOServiceImpl.readLiveDataTags(IOTag[] tags, " + mode + ")");
        return returnVal;
    }

    @Override
    public BooleanResponse registerLiveDataGroupForOwner(String ownerName, String groupName, IOTag[] tags) {

        EventLog.Write("Enter: registerLiveDataGroupForOwner(" + ownerName + ", " + groupName + ")");
        BooleanResponse response = new BooleanResponse();
        response.setError(false);

        try {
            try {
                // The inner try catches only the registration failure so that the tags can be
                // diagnosed before the outer catch turns the failure into a response.
                IOServiceActivity.getInstance().registerLiveDataGroup(ownerName, groupName, tags);
            } catch (Throwable registerException) {
                // Register LiveData Group Failed. Let's check all the LiveData paths provided.
                // Any path that is not readable will be mentioned in the exception that is reported back to the caller

                List<IOTag> allGoodTags = new ArrayList<>();
                List<IOTag> allBadTags = new ArrayList<>();

                // Each tag is probed on its own with a single-element read. A tag counts as bad if
                // the read returns null or throws. A null tags array makes this loop throw, and
                // the outer catch reports that exception.
                for (IOTag tag : tags) {
                    IOTag[] tagArray = new IOTag[] { tag };
                    try {
                        IOTag[] result = IOServiceActivity.getInstance().getLiveDataService().readLiveData(tagArray,
                                2);
                        if (result != null) {
                            allGoodTags.add(tag);
                        } else {
                            allBadTags.add(tag);
                        }
                    } catch (Throwable readException) {
                        allBadTags.add(tag);
                    }
                }

                // If every tag reads fine, the cause lies elsewhere, so the original registration
                // exception is rethrown below without change.
                if (!allBadTags.isEmpty()) {
                    // The group is removed only when some tags are readable. When all tags are
                    // bad, no removal is attempted.
                    if (!allGoodTags.isEmpty()) {
                        // If there is any path that can be read, then we must unregister the LiveDataGroup
                        removeLiveDataGroupForOwner(ownerName, groupName);
                    }

                    String errorPaths = null;

                    // Builds a comma-separated list of the bad paths. For example, with tags p1,
                    // p2 and p3 where p2 and p3 fail, errorPaths becomes "p2, p3".
                    for (IOTag tag : allBadTags) {

                        if (errorPaths == null) {
                            errorPaths = tag.getPath();
                        } else {
                            errorPaths = errorPaths + ", " + tag.getPath();
                        }
                    }

                    Object[] inserts = {ownerName, groupName, errorPaths};
                    // The owner, the group and the bad paths become the inserts of the
                    // CANNOT_REGISTER_LD_GROUP message, so the caller learns which paths blocked
                    // the registration.
                    throw new IOServerException(
                            IOServerErrorMessages.CANNOT_REGISTER_LD_GROUP,
                            inserts);
                }
                throw registerException;
            }
        } catch (Throwable e) {
            EventLog.logException(e, this, "registerLiveDataGroupForOwner");
            response.setError(true);
            response.setResult(false);
            response.setErrorString(e.getMessage());
        }
        // The result is always derived from the error flag, so a success reports true and any
        // failure reports false.
        response.setResult(!response.isError());

        EventLog.Write("Exit: registerLiveDataGroupForOwner(" + ownerName + ", " + groupName + ")");

        return response;

    }

    @Deprecated
    @Override
    public BooleanResponse registLiveDataGroup(String groupName, IOTag[] tags) {

        EventLog.Write("Enter: registLiveDataGroup()");

        BooleanResponse response = new BooleanResponse();
        response.setError(false);

        try {

            // This deprecated variant uses the fixed owner "IOServer" and calls addLiveDataGroup
            // on the live data service directly. It bypasses the activity's registerLiveDataGroup
            // and the per-tag diagnosis done in registerLiveDataGroupForOwner.
            IOServiceActivity.getInstance().getLiveDataService().addLiveDataGroup("IOServer", groupName, tags);

        } catch (Throwable e) {
            EventLog.logException(e, this, "registLiveDataGroup");
            response.setError(true);
            response.setResult(false);
            response.setErrorString(e.getMessage());
        }

        response.setResult(!response.isError());
        EventLog.Write("Exit: registLiveDataGroup()");

        return response;
    }

    @Deprecated
    @Override
    public BooleanResponse removeLiveDataGroup(String groupName) {
        EventLog.Write("Enter: removeLiveDataGroup()");

        BooleanResponse response = new BooleanResponse();
        response.setError(false);
        response.setResult(true);

        try {

            // The deprecated removal uses the same fixed "IOServer" owner as registLiveDataGroup,
            // so it only affects groups created under that owner.
            IOServiceActivity.getInstance().removeLiveDataGroup("IOServer", groupName);
        } catch (Throwable e) {
            EventLog.logException(e, this, "removeLiveDataGroup");
            response.setError(true);
            response.setResult(false);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: removeLiveDataGroup()");

        return response;
    }

    @Override
    public BooleanResponse removeLiveDataGroupForOwner(String groupOwnerName, String groupName) {

        EventLog.Write("Enter: removeLiveDataGroupForOwner(" + groupOwnerName + ", " + groupName + ")");

        BooleanResponse response = new BooleanResponse();
        response.setError(false);
        response.setResult(true);

        try {

            // This is the same removal that registerLiveDataGroupForOwner calls after a partial
            // failure. Both the result and the error flag are set up front as a success and are
            // flipped only in the catch.
            IOServiceActivity.getInstance().removeLiveDataGroup(groupOwnerName, groupName);
        } catch (Throwable e) {
            EventLog.logException(e, this, "removeLiveDataGroupForOwner");
            response.setError(true);
            response.setResult(false);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: removeLiveDataGroupForOwner(" + groupOwnerName + ", " + groupName + ")");
        return response;
    }

    @Deprecated
    @Override
    public BooleanResponse resetLiveDataGroup() {
        EventLog.Write("Enter: resetLiveDataGroup()");
        BooleanResponse response = new BooleanResponse();
        try {
            // Resets every group under the fixed "IOServer" owner.
            IOServiceActivity.getInstance().resetLiveDataGroup("IOServer");
            response.setError(false);

        } catch (Throwable e) {
            EventLog.logException(e, this, "resetLiveDataGroup");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: resetLiveDataGroup()");
        return response;
    }

    @Override
    public BooleanResponse resetLiveDataGroupForOwner(String groupOwnerName) {
        EventLog.Write("Enter: resetLiveDataGroupForOwner(" + groupOwnerName + ")");
        BooleanResponse response = new BooleanResponse();
        try {
            // Resets all groups of the given owner in a single activity call.
            IOServiceActivity.getInstance().resetLiveDataGroup(groupOwnerName);
            response.setError(false);

        } catch (Throwable e) {
            EventLog.logException(e, this, "resetLiveDataGroupForOwner");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: resetLiveDataGroupForOwner(" + groupOwnerName + ")");
        return response;
    }

    /**
     * Checks if the response contains one of the shutdown COM error messages, and sets a
     * special token if so. The token stays valid for 30 seconds; when a client passes it to
     * {@link #stopShopOperationsServer(String, String)}, Shop Operations Server is shut down.
     *
     * @param response
     */
    private void setCOMErrorToken(IOTagsResponse response) {
        // Only an exact match with one of the two shutdown messages, read or write, earns a token.
        // Any other error message, or a null one, leaves the response without a token.
        if (response != null && response.getErrorMessage() != null &&
                (response.getErrorMessage().equals(
                        com.talvaria.common.service.ioserver.Utility.getShutdownSOSReadCOMErrorMessage())
                        || response.getErrorMessage().equals(
                                com.talvaria.common.service.ioserver.Utility.getShutdownSOSWriteCOMErrorMessage()))) {
            // The expiry is the current time plus 30 seconds, in epoch milliseconds.
            Calendar eta = Calendar.getInstance();
            eta.add(Calendar.SECOND, 30);
            long expiry = eta.getTime().getTime();
            long now = System.currentTimeMillis();
            // Expired tokens are purged on each issue, so the map only grows with tokens that are
            // still live.
            for (Iterator<Long> it = COM_ERROR_TOKENS.values().iterator(); it.hasNext();) {
                if (it.next() <= now) {
                    it.remove();
                }
            }
            // The 16 random bytes become 32 lowercase hex digits. "%02x" renders a negative byte
            // as its unsigned value, so -1 becomes "ff".
            byte[] nonce = new byte[16];
            COM_ERROR_TOKEN_RANDOM.nextBytes(nonce);
            // The token has the form prefix, then the expiry in milliseconds, then a dot, then the
            // hex digits. The prefix is what isValidCOMErrorToken checks first.
            StringBuilder token = new StringBuilder(COM_ERROR_TOKEN).append(expiry).append('.');
            for (byte b : nonce) {
                token.append(String.format("%02x", b));
            }
            String tokenValue = token.toString();
            // The token is stored before it is handed to the client, so it can be checked as soon
            // as the client receives it.
            COM_ERROR_TOKENS.put(tokenValue, expiry);
            response.setToken(tokenValue);
        }
    }

    @Override
    public BooleanResponse setLiveDataInfo(String userName, String password) {
        EventLog.Write("Enter: setLiveDataInfo()");
        BooleanResponse response = new BooleanResponse();
        try {

            // The user name and password are passed to the activity as received. Success is
            // reported only after that call returns.
            IOServiceActivity.getInstance().addLiveDataInfo(userName, password);
            response.setError(false);
            response.setResult(true);

        } catch (Throwable e) {
            EventLog.logException(e, this, "setLiveDataInfo");
            response.setError(true);
            response.setErrorString(e.getMessage());
        }

        EventLog.Write("Exit: setLiveDataInfo()");
        return response;
    }

    /**
     * Ends the process by one of two routes. A valid COM error token passed as userToken exits at
     * once without credentials. Otherwise userToken is treated as a user name with an encrypted
     * password, and the user must exist, the password must match, and the user must belong to
     * PlantOpsAdmin. Every rejection becomes an error response.
     */
    @Override
    public StringResponse stopShopOperationsServer(String userToken, String encryptedPassword) {
        EventLog.Write("Enter: stopShopOperationsServer()");
        StringResponse returnVal = new StringResponse();
        try {
            // The token check runs first, so a live token never reaches the password checks. Any
            // other string falls through to the credential path as a user name.
            if (isValidCOMErrorToken(userToken)) {
                EventLog.Write(
                        "The client application has requested to shutdown SOS due to COM Error.");
                // System.exit does not return, so neither of the branches that call it reaches the
                // Exit log entry or returns a response.
                System.exit(-1);
            } else if (EncryptionUtils.isEncrypted(encryptedPassword)) {
                //-- Validate that the user exists in Shop Operations.
                User user = IOServiceActivity.getInstance().getFunctions().getUser(userToken);
                // An unknown user is rejected before the password is decrypted.
                if (user == null) {
                    throw new Exception("The user " + userToken + " does not exist.");
                } else {
                    //-- Check if the password is correct using Shop Operations authentication.
                    String plainTextPassword = EncryptionUtils.getPlainTextPassword(encryptedPassword);
                    // The password is decrypted and checked by the user object itself, using Shop
                    // Operations authentication.
                    boolean isValidPassword = user.isPasswordValid(plainTextPassword);

                    if (!isValidPassword) {
                        throw new Exception("The user password is not valid.");
                    }
                    //-- Get the admin group.
                    UserGroup adminGroup = IOServiceActivity.getInstance().getFunctions()
                            .getUserGroupByName("PlantOpsAdmin");
                    //-- A user should only have the permission to stop Shop Operations Server if it belongs to the Admin group.
                    boolean isAdmin = adminGroup != null && adminGroup.isMember(user);

                    // A missing admin group counts as not an admin, so without that group no user
                    // can stop the server through this path.
                    if (isAdmin) {
                        //-- Shutdown Shop Operations Server.
                        EventLog.Write("User " + userToken
                                + " has requested to stop this running instance of Shop Operations Server.");
                        returnVal.setValue("success");
                        // The "success" value is set before the exit, but the process ends before
                        // the response is returned.
                        System.exit(-1);
                    } else {
                        throw new Exception("The user " + userToken
                                + " does not have the admin privilege to stop Shop Operations Server.");
                    }
                }
            } else {
                // A password that EncryptionUtils does not recognise as encrypted is refused
                // before any user lookup.
                throw new Exception("The password must be encrypted.");
            }
        } catch (Throwable t) {
            EventLog.logException(t, this, "stopShopOperationsServer");
            returnVal.setError(true);
            returnVal.setErrorString(t.getMessage());
        }
        EventLog.Write("Exit: stopShopOperationsServer()");
        return returnVal;
    }

    @Override
    public void syncIOServices() {
        // Delegates with no logging and no try block, so any exception reaches the caller.
        IOServiceActivity.getInstance().syncIOServices();
    }

    /**
     * Checks that the printer record belongs to this server and names a printer. Each failure
     * throws with a descriptive message, which the caller copies into its response.
     */
    private void validateIOPrinter(IOPrinter ioprinter) throws Exception {
        // The local host name is resolved before the null check, so a host lookup failure is
        // reported ahead of a null printer.
        InetAddress ithost = InetAddress.getLocalHost();
        String hostname = ithost.getHostName();

        if (ioprinter == null) {
            throw new Exception("The specified IOPrinter cannot be null.");
        }

        // The printer's server host name must equal this machine's name, as stamped by
        // getIOPrinters. Records that came from another IO server are rejected here.
        if (!Utility.equals(ioprinter.getiOServerHostName(), hostname)) {
            throw new Exception("The specified IOPrinter has a mismatch hostname.  IOPrinter.ioServerHostName="
                    + ioprinter.getiOServerHostName() + ", This IOServer HostName=" + hostname);
        }
        // An empty name is rejected as well as a null one, so PrinterSupport always receives a
        // non-empty printer name.
        if (ioprinter.getPrinterName() == null || ioprinter.getPrinterName().isEmpty()) {
            throw new Exception("The specified IOPrinter has a null or empty printerName");
        }
    }

    @Override
    public IOTagsResponse validateLiveDataTags(IOTag[] tags) {
        int rowCount = tags == null ? 0 : tags.length;
        EventLog.Write(
                "Enter: IOServiceImpl.validateLiveDataTags(IOTag[" + rowCount + "] tags)");
        IOTagsResponse returnVal = new IOTagsResponse();
        try {
            IOTag[] tagsReturned = IOServiceActivity.getInstance().getLiveDataService().validateLiveDataTags(tags);
            returnVal.setTags(tagsReturned);

        } catch (Throwable t) {
            // The tag paths are formatted only for the error log. As with the tag reads, a
            // matching shutdown message then earns a COM error token.
            String errorMessage = com.talvaria.common.service.ioserver.Utility.formatTagPath(tags, ", ");
            EventLog.writeError("Error validating tags: " + errorMessage, this,
                    "validateLiveDataTags");
            EventLog.logException(t, this, "validateLiveDataTags");
            returnVal.setErrorMessage(t.getLocalizedMessage());
            returnVal.setError(true);
            setCOMErrorToken(returnVal);
        }

        EventLog.Write("Exit: IOServiceImpl.validateLiveDataTags(IOTag[] tags)");
        return returnVal;
    }

    @Override
    public IOTagsResponse writeLiveData(IOTag tag) {

        EventLog.Write("Enter: IOServiceImpl.writeLiveData(tag)");
        // Wraps the single tag in a one-element array so that both overloads share one write path.
        // A null tag becomes an array that holds a null element.
        IOTag[] tags = new IOTag[1];
        tags[0] = tag;
        IOTagsResponse returnVal = writeLiveData(tags);
        EventLog.Write("Exit: IOServiceImpl.writeLiveData(tag)");
        return returnVal;
    }

    @Override
    public IOTagsResponse writeLiveData(IOTag[] tags) {
        int rowCount = tags == null ? 0 : tags.length;
        EventLog.Write("Enter: IOServiceImpl.writeLiveData(IOTag[" + rowCount + "] tags)");

        IOTagsResponse returnVal = new IOTagsResponse();
        try {
            // This plain write path never issues a COM error token, unlike writeLiveDataTags.
            IOTag[] tagsReturned = IOServiceActivity.getInstance().getLiveDataService().writeLiveData(tags);
            returnVal.setError(false);
            returnVal.setTags(tagsReturned);

        } catch (Throwable t) {
            EventLog.writeError("Error writeLiveData: " + t.getMessage());
            EventLog.logException(t, this, "writeLiveData");
            returnVal.setErrorMessage(t.getLocalizedMessage());
            returnVal.setError(true);
        }

        EventLog.Write("Exit: IOServiceImpl.writeLiveData(IOTag[" + rowCount + "] tags)");
        return returnVal;
    }

    @Override
    public IOTagsResponse writeLiveDataTags(IOTag[] tags) {
        int rowCount = tags == null ? 0 : tags.length;
        EventLog.Write("Enter: IOServiceImpl.writeLiveDataTags(IOTag[" + rowCount + "] tags)");

        IOTagsResponse returnVal = new IOTagsResponse();
        try {
            // The input array variable is overwritten by the service's result. When the call
            // throws, the assignment never happens, so the error log below formats the tags the
            // caller sent.
            tags = IOServiceActivity.getInstance().getLiveDataService().writeLiveDataTags(tags);
            returnVal.setError(false);
            returnVal.setTags(tags);

        } catch (Throwable t) {
            String errorMessage = com.talvaria.common.service.ioserver.Utility.formatTagPath(tags, ", ");
            EventLog.writeError("Error writing tags: " + errorMessage, this,
                    "writeLiveDataTags");
            EventLog.logException(t, this, "writeLiveDataTags");
            returnVal.setErrorMessage(t.getLocalizedMessage());
            returnVal.setError(true);
            // The token is issued after the error message is set, because setCOMErrorToken
            // compares that message with the shutdown messages.
            setCOMErrorToken(returnVal);
        }
        EventLog.Write("Exit: IOServiceImpl.writeLiveDataTags(IOTag[" + rowCount + "] tags)");
        return returnVal;
    }
}
