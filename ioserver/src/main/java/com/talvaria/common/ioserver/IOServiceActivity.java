/*
 * Runs one node of a clustered live-data I/O server inside the event-manager activity framework.
 * Startup reads cluster and JMS settings, registers this node's URL and node ID, opens the
 * live-data service, loads adaptor add-ons, and starts a JMS sender plus a JMS invoker server that
 * takes requests for the cluster and for this node. Live-data groups are cached in memory under
 * owner$$$group keys, while their registrations, each naming a primary node, are stored through
 * LDGroupRegistrationHandler and mirrored in a lazily loaded list. A daemon timer runs a failover
 * check that probes the other nodes and syncs groups, and a cleanup task for cached groups. Value
 * changes arrive through onLiveDataChange and leave as JMS notifications, and other classes reach
 * the running node through the static instance that startup sets.
 */
package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.client.DBInfo;
import com.datasweep.compatibility.client.Response;
import com.datasweep.compatibility.pnuts.Environment;
import com.datasweep.compatibility.pnuts.EventSheetEnvironment;
import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.core.eventlog.EventLog;
import com.datasweep.plantops.common.utility.DataConverter;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.activity.Activity;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.common.ioserver.addOn.IIOAdaptorInstance;
import com.talvaria.common.ioserver.client.IOServiceJMSInvoker;
import com.talvaria.common.ioserver.jms.JMSSender;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.server.JMSInvokerServer;
import com.talvaria.common.qmNotification.IOServerNotification;
import com.talvaria.common.qmNotification.LiveDataChangeNotification;
import com.talvaria.common.service.ioserver.IOService;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.Data;
import com.talvaria.common.webservicecommon.data.IOLDGroup;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.OPInfo;
import com.talvaria.common.webservicecommon.data.StringResponse;
import com.talvaria.eventmanager.EventManager;
import com.talvaria.eventmanager.sheet.ActivityEventContainer;
import com.talvaria.eventmanager.sheet.EventComponent;
import com.talvaria.eventmanager.sheet.EventContainer;
import com.talvaria.eventmanager.sheet.EventSheet;
import com.talvaria.eventmanager.sheet.UserWebServiceEventContainer;
import com.talvaria.livedata.FTException;
import com.talvaria.livedata.FTLDItem;
import com.talvaria.livedata.LiveDataGroup;
import com.talvaria.livedata.TagData;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Many methods read configuredClusterName, myURL, myHostFQDN, myPort and nodeID, which hold values
 * only after startup has run recordDataOnStartup and the cluster lookup.
 */
public class IOServiceActivity extends Activity {
	/**
	 * Separates owner from group name in allGroups keys and in live-data group names; see
	 * makeOwnerAndGroupName.
	 */
	public static final String HASHMAP_KEY_DELIMITER = "$$$";
	/**
	 * Separates the owner$$$group part from the area in a live-data group name, as read by
	 * getSPKey and getArea.
	 */
	public static final String AREA_DELIMITER = "@@@";
	
	/**
	 * Set in startup and cleared when a later startup replaces it; it is null before any startup,
	 * so callers of getInstance must allow for that.
	 */
	private static IOServiceActivity instance = null;
	
	private String ADDON_CLASSNAME_COLUMN = "raClassName";
	private String ADDON_NAME_COLUMN = "raName";
	/**
	 * Add-ons keyed by the raName column value; loadAddOn fills it and readData picks an entry by
	 * its type argument.
	 */
	private HashMap<String, IIOAdaptorInstance> addOns = new HashMap<String, IIOAdaptorInstance>();
	/**
	 * Tag arrays keyed by makeOwnerAndGroupName(owner, group); hasGroup, getLiveDataGroups and the
	 * remove and reset methods all work from these keys.
	 */
	private HashMap<String, IOTag[]> allGroups = new HashMap<String, IOTag[]>();
	private String ATTABLE_ADDON_NAME = "RA_AdaptorInstance";

	/**
	 * Filled lazily from the store by getLiveDataGroupRegistrations, then edited in place by the
	 * register, remove and reset methods; clearLiveDataGroupRegistrationsCache forces a reload.
	 */
	private List<LDGroupRegistration> ldGroupRegistrations = new ArrayList<LDGroupRegistration>();
	/**
	 * Filled lazily by getURLRegistrations and kept sorted by node ID; clearURLRegistrationsCache
	 * forces a reload.
	 */
	private List<URLRegistration> urlRegistrations = new ArrayList<URLRegistration>();
	
	private LiveDataService liveDataService;
	private String liveDataUser;
	private String myURL;
	private String myHostFQDN;
	private int myPort;
	
	/**
	 * Overwritten in startup with the system's configured number of IOServer backup nodes.
	 */
	private int numberOfBackupNodes = 1;
	
	private JMSSender sender;
	
	private JMSInvokerServer jmsInvokerServer;
	private IOServiceJMSInvoker ioServiceInvoker;
	
	private Timer timer;
	
	/**
	 * Key of this node's URL registration, set in recordDataOnStartup; it stays 0 if that lookup
	 * fails.
	 */
	private long nodeID;
	
	public static final String TYPE_IOSERVER = "IOServer";
	public static final String CONFIG_CACHED_LDGROUP_LIFETIME = "Cached LDGroup Lifetime";
	public static final String CONFIG_CACHED_LDGROUP_MONITOR_PERIOD = "Cached LDGroup Monitor Period";
	public static final String CONFIG_CLUSTER_NAME = "Cluster Name";
	public static final String CONFIG_CLUSTER_NAME_DEFAULT_VALUE = "IOSERVER_CLUSTER";
	
	public static final String CONFIG_JMS_USER_NAME = "JMS User Name";
	public static final String CONFIG_JMS_PASSWORD = "JMS Password";
	public static final String CONFIG_JMS_SERVER_URL = "JMS Server URL";
	public static final String CONFIG_SHUTDOWN_SOS_ON_COM_ERROR = "Shutdown SOS on COM Error";
	
	private String configuredClusterName;
	private String configuredJMSServerURL;
	
	private String configuredJMSUserName;
	private String configuredJMSPassword;
	private String configuredShutdownSOSOnCOMError;
	
	/**
	 * Replaced in startup by the system property LiveDataService.PROP_COM_ERROR_TIMEOUT when that
	 * property parses as a long.
	 */
	private long comErrorTimeout = LiveDataService.COM_ERROR_TIMEOUT;
	
	/**
	 * Milliseconds passed to Thread.sleep between checks while startup waits for this node's
	 * registration to be given a cluster.
	 */
	public static final long IOSERVER_CLUSTER_CONFIG_POLLING_TIME = 3000;
	
	public static IOServiceActivity getInstance(){
		return instance;
	}
	
	/**
	 * Builds the allGroups key; owner "plant" and group "line1" give "plant$$$line1". A null owner
	 * becomes the text null through string concatenation.
	 */
	public static String makeOwnerAndGroupName(String owner, String groupName){
		EventLog.writeDebug("method executed: makeOwnerAndGroupName()");
		return owner+HASHMAP_KEY_DELIMITER+groupName;
	}
	
	/**
	 * Splits at the first $$$, so "plant$$$line1" gives {"plant", "line1"} and any later $$$ stays
	 * in the group part. Without the delimiter indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String[] splitOwerAndGroupName(String ownerAndGroupName){
		EventLog.writeDebug("method executed: splitOwerAndGroupName()");
		int splitPosition = ownerAndGroupName.indexOf(HASHMAP_KEY_DELIMITER);
		String owner = ownerAndGroupName.substring(0, splitPosition);
		String groupName = ownerAndGroupName.substring(splitPosition+HASHMAP_KEY_DELIMITER.length());
		return new String[]{owner,groupName};
	}
	
	public IOServiceActivity() {
		super();
	}
	
	@Override
	public Response activityExecute() {
		return null;
	}

	/**
	 * A put for an owner and group already cached replaces its tag array.
	 */
	public synchronized void addLiveDataGroupToCache(String owner, String groupName,
			IOTag[] tags) {
		EventLog.writeDebug("method executed: addLiveDataGroupToCache()");
		String ownerAndGroupName = makeOwnerAndGroupName(owner, groupName);
		allGroups.put(ownerAndGroupName, tags);
	}

	/**
	 * Finds the stored IOServer config for this user and cluster, or creates one, and saves the
	 * user name, the encrypted password and this node's cluster name into it.
	 */
	public void addLiveDataInfo(String userName, String password)
			throws Exception {
		EventLog.writeDebug("method executed: addLiveDataInfo()");
		// The password arrives Base64 encoded; after Base64Decoder decodes it, EncryptionUtils
		// encrypts it again before it is saved.
		password = Base64Decoder.decode(password);
		List<IOServerConfig> ioServerConfigs = IOServerConfigHandler.getInstance().getIOServerConfigs(serverImpl, userName, configuredClusterName);
		// The fallback to configs stored without a cluster name applies only under the default
		// cluster name. With cluster IOSERVER_CLUSTER and nothing found, the null-cluster query
		// runs; with any other name it does not.
		if(ioServerConfigs.isEmpty()&&this.configuredClusterName.equals(CONFIG_CLUSTER_NAME_DEFAULT_VALUE)){
			ioServerConfigs = IOServerConfigHandler.getInstance().getIOServerConfigs(serverImpl, userName, null);
		}
		// The first config found is reused and stamped with this node's cluster name, so the next
		// lookup by cluster finds it.
		IOServerConfig ioServerConfig = ioServerConfigs.isEmpty() ? null : ioServerConfigs.get(0);
		if(ioServerConfig==null){
			ioServerConfig = IOServerConfigHandler.getInstance().createIOServerConfig(serverImpl);
		}
		ioServerConfig.setUserName(userName);
		ioServerConfig.setPassword(EncryptionUtils.encrypt(password, true));
		ioServerConfig.setClusterName(this.configuredClusterName);
		IOServerConfigHandler.getInstance().saveIOServerConfig(ioServerConfig);
		// Of the in-memory state only liveDataUser changes; the live-data service already open
		// keeps its login.
		this.liveDataUser = userName;
	}

	/**
	 * Empties the cache so the next getLiveDataGroupRegistrations call reloads from the store.
	 */
	public void clearLiveDataGroupRegistrationsCache(){
		EventLog.writeDebug("method executed: clearLiveDataGroupRegistrationsCache()");
		ldGroupRegistrations.clear();
	}
	
	/**
	 * Acts only when this node is the receiver and belongs to the named cluster, and when either
	 * the store has a registration for receiver and sender or no sender is given. It then asks
	 * each other registered node to run syncIOServices. In the finally block it exits the JVM even
	 * if that loop threw, so the empty response comes back only when this node was not the target.
	 */
	public StringResponse clusterConfigurationChanged(String receiver, String clusterName, String sender) throws Exception {
		StringResponse response = new StringResponse();
		boolean isCurrentNode = false;
		try{
		if(Utility.equals(this.getMyURL(), receiver) && Utility.equals(this.getConfiguredClusterName(), clusterName)){
			URLRegistration urlReg = URLRegistrationHandler.getInstance().getURLRegistrationByClusterAndUrl(serverImpl, receiver, sender);
			// Reduces to urlReg != null or a null sender.
			if(urlReg != null || (urlReg==null && Utility.isNull(sender))){
				isCurrentNode = true;
				for(URLRegistration outURLReg: this.getURLRegistrations()){
					if(Utility.equals(outURLReg.getURL(), this.getMyURL())) continue;
					// An error response is logged and the loop moves on to the next node.
					InvocationResponse invResponse = getInstance().getIOServiceInvoker().invokeIOServerMethod("syncIOServices", outURLReg.getURL(), clusterName, null, null);
					if(invResponse.isError()){
						EventLog.writeError("Cannot contact node "+outURLReg.getURL(), this, "clusterConfigurationChanged");
					}
				}
			}
		}
		}finally{
			// stopIOServer calls System.exit, so nothing after this runs on the target node.
			if(isCurrentNode){
				stopIOServer("The cluster configuration has changed. Stopping this running instance of Shop Operations Server.");
			}
		}
		return response;
	}
	
	/**
	 * Declares seven settings; startup casts the two Integer ones to Integer and reads the rest as
	 * String.
	 */
	@Override
	public ItemDescriptor[] configurationDescriptors() {
		return new ItemDescriptor[] {ItemDescriptor.createItemDescriptor(getClass(), CONFIG_CLUSTER_NAME, 
				String.class, new Object[] {"shortDescription","The cluster name for your network of IOServer nodes.  If not specified, IOServer will use the default cluster name.  If you update the cluster name, be sure to also update the cluster name of the correspondent RATags."}),
				ItemDescriptor.createItemDescriptor (getClass(), CONFIG_JMS_SERVER_URL, 
						String.class, new Object[] { "shortDescription", "The JMS Server URL of the ActiveMQ broker.  If not specified, IOServer will use the JMS Server URL configured for the FTPC system."}),
						ItemDescriptor.createItemDescriptor (getClass(), CONFIG_JMS_USER_NAME, 
								String.class, new Object[] { "shortDescription", "The JMS Server User Name of the ActiveMQ broker.  Leave blank if no user configured for ActiveMQ broker" }),
						ItemDescriptor.createItemDescriptor (getClass(), CONFIG_JMS_PASSWORD, 
								String.class, new Object[] { "shortDescription", "The JMS Server Password  of the ActiveMQ broker.  Leave blank if no password configured for ActiveMQ broker" }),
					ItemDescriptor.createItemDescriptor (getClass(), CONFIG_CACHED_LDGROUP_MONITOR_PERIOD, 
								Integer.class, new Object[] { "shortDescription", "The period of time (in second) the cleanup thread will check for all unused LD Group.  Default value is 300" }),
					ItemDescriptor.createItemDescriptor (getClass(), CONFIG_CACHED_LDGROUP_LIFETIME, 
							Integer.class, new Object[] { "shortDescription", "The lifetime (in second) of a cached object.  When the life of an LDGroup cache ended, it will be removed.  Default value is 3600" }),
							
				ItemDescriptor.createItemDescriptor (getClass(), CONFIG_SHUTDOWN_SOS_ON_COM_ERROR, 
						String.class, new Object[] { "shortDescription", "Shutdown SOS on COM Error.  Possible value is null, list of COM Error '80004005, 800706ba', or any COM Error '*'.  Default value is null meaning don't shutdown."})};
	}
	
	/**
	 * Left empty because startup reads each configuration item itself with getConfigurationItem.
	 */
	@Override
	protected void configurationItemSet(String itemName, Object value) {
	}
	
	@Override
	protected void configurationLoaded() {
	}
	
	@Override
	public String getActivityDescription() {
		return null;
	}
	
	@Override
	public String[] getActivityEvents() {
		return null;
	}
	
	public String getArea(String ownerAndGroupAndArea){
		return ownerAndGroupAndArea.substring(ownerAndGroupAndArea.lastIndexOf(AREA_DELIMITER)+AREA_DELIMITER.length());
	}
	
	@Override
	public String getBaseName() {
		return null;
	}
	
	public long getCOMErrorTimeout(){
		return this.comErrorTimeout;
	}
	
	public String getConfiguredClusterName(){
		return this.configuredClusterName;
	}

	
	public String getConfiguredShutdownSOSOnCOMError(){
		return this.configuredShutdownSOSOnCOMError;
	}

	/**
	 * Reads the liveDataService field directly, without the null and login checks that
	 * getLiveDataService makes.
	 */
	public String[] getCurrentGroupsServced() {
		EventLog.writeDebug("method executed: getCurrentGroupsServced()");
		return liveDataService.getListenedGroups();
	}
	
	@Override
	public Functions getFunctions(){
		return super.getFunctions();
	}

	/**
	 * Gives the same result as allGroups.containsKey on the built key, found by scanning every
	 * entry.
	 */
	public boolean hasGroup(String owner, String groupName) {
		EventLog.writeDebug("method executed: hasGroup()");
		boolean exist = false;
		String ownerAndGroupName = makeOwnerAndGroupName(owner, groupName);
		for(Map.Entry<String, IOTag[]> entry : allGroups.entrySet()){
			if(entry.getKey().equals(ownerAndGroupName)){
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * Scans without stopping, so the last match in iteration order wins. With a null owner, groups
	 * of every owner are searched, and the result is null when nothing matches.
	 */
	public IOLDGroup getLiveDataGroup(String owner, String group){
		EventLog.writeDebug("method executed: getLiveDataGroup()");
		IOLDGroup ldGroup = null;
		IOLDGroup[] ioLDGroups = getLiveDataGroups(owner);
		if(ioLDGroups!=null && ioLDGroups.length>0){
			for(IOLDGroup ioLDGroup: ioLDGroups){
				if(Utility.equals(ioLDGroup.getGroupName(), group)){
					ldGroup = ioLDGroup;
				}
			}
		}
		return ldGroup;
	}
	
	/**
	 * Builds one IOLDGroup per cached group, covering every owner when owner is null. Each group
	 * is marked as backup unless the stored registration for that owner and group names this node
	 * as primary, so one cache reports primary and backup copies alike.
	 */
	public IOLDGroup[] getLiveDataGroups(String owner){
		EventLog.writeDebug("method executed: getLiveDataGroups()");
		List<IOLDGroup> groups = new ArrayList<IOLDGroup>();
		for(Map.Entry<String,IOTag[]> entry : allGroups.entrySet()){
			IOLDGroup ldGroup = new IOLDGroup();
			String ownerAndGroupFromKey = entry.getKey();
			String[] splitOwnerAndGroup = splitOwerAndGroupName(ownerAndGroupFromKey);
			String ownerFromKey = splitOwnerAndGroup[0];
			String groupFromKey = splitOwnerAndGroup[1];
			if(owner!=null && !owner.equals(ownerFromKey)){
				continue;
			}
			ldGroup.setOwnerName(ownerFromKey);
			ldGroup.setGroupName(groupFromKey);
			ldGroup.setClusterName(this.configuredClusterName);
			ldGroup.setTags(entry.getValue());
			ldGroup.setNodeID(getNodeID());
			ldGroup.setBackup(true);
			// On the first call this can trigger the lazy load of registrations from the store.
			LDGroupRegistration registration = getLiveDataGroupRegistration(ownerFromKey, groupFromKey);
			if(registration!=null && registration.getPrimaryNodeID()==(getNodeID())){
				ldGroup.setBackup(false);
			}
			groups.add(ldGroup);
		}
		return groups.toArray(new IOLDGroup[]{});
	}

	/**
	 * Fills only the first two of the ten slots, and the rest stay null. With one group
	 * "plant$$$line1" holding tags A and B, points[1] becomes
	 * "LDGrouo:OwnerAndGroupName:plant$$$line1;IOTag:A;B;", and groups follow HashMap order.
	 */
	public String[] getHeathInfo() {
		EventLog.writeDebug("method executed: getHeathInfo()");
		/**
		 * points[0] = node ID
		 * points[1] = Servering Group
		 */
		String points[] = new String[10];
		points[0] = "Node ID:"+nodeID;
		points[1] = "LDGrouo:";
		
		for(Map.Entry<String, IOTag[]> entry : allGroups.entrySet()){
			points[1] += "OwnerAndGroupName:"+entry.getKey()+";";
			points[1] += "IOTag:";
			for(IOTag tag : entry.getValue())
				points[1] += tag.getPath()+";";
		}
		return points;
	}

	public IOServiceJMSInvoker getIOServiceInvoker(){
		return this.ioServiceInvoker;
	}
	
	/**
	 * Reloads from the store while the cached list is empty, so a cluster with no registrations
	 * queries the store on every call. The cached list itself is returned, and
	 * registerLiveDataGroup changes it in place.
	 */
	public List<LDGroupRegistration> getLiveDataGroupRegistrations(){
		EventLog.writeDebug("method executed: getLiveDataGroupRegistrations()");
		if(ldGroupRegistrations.isEmpty()){
			ldGroupRegistrations = LDGroupRegistrationHandler.getLDGroupRegistrations(getFunctions(), configuredClusterName);
		}
		return ldGroupRegistrations;
	}
	
	/**
	 * Filters by primary node ID into a new list, so callers may change the result without
	 * touching the cache.
	 */
	public List<LDGroupRegistration> getLiveDataGroupRegistrations(long nodeID){
		EventLog.writeDebug("method executed: getLiveDataGroupRegistrations()");
		List<LDGroupRegistration> registrations = new ArrayList<LDGroupRegistration>();
		for(LDGroupRegistration registration : getLiveDataGroupRegistrations()){
			if(registration.getPrimaryNodeID()==nodeID){
				registrations.add(registration);
			}
		}
		return registrations;
	}

	/**
	 * Returns a new list, which lets resetLiveDataGroup remove the matches from the cache while it
	 * loops over them.
	 */
	public List<LDGroupRegistration> getLiveDataGroupRegistrations(String owner){
		EventLog.writeDebug("method executed: getLiveDataGroupRegistrations()");
		List<LDGroupRegistration> registrations = new ArrayList<LDGroupRegistration>();
		for(LDGroupRegistration registration : getLiveDataGroupRegistrations()){
			if(registration.getOwnerName().equals(owner)){
				registrations.add(registration);
			}
		}
		return registrations;
	}
	
	/**
	 * Returns the first registration matching both owner and group name, or null.
	 */
	public LDGroupRegistration getLiveDataGroupRegistration(String owner, String groupName){
		EventLog.writeDebug("method executed: getLiveDataGroupRegistration()");
		LDGroupRegistration found = null;
		for(LDGroupRegistration registration : getLiveDataGroupRegistrations()){
			if(registration.getOwnerName().equals(owner) && registration.getGroupName().equals(groupName)){
				found = registration;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Throws IOServerException when startup found no live-data credentials and so created no
	 * service, or when the service's login failed. registerLiveDataGroup and
	 * registerLiveDataGroupNoRegistration go through here, so they stop in those cases before
	 * anything is opened or saved.
	 */
	public LiveDataService getLiveDataService() throws Exception {
		EventLog.writeDebug("method executed: getLiveDataService()");
		if(liveDataService == null){
			throw new IOServerException(IOServerErrorMessages.CONFIGURED_LD_USER);
		}else if(liveDataService.isLDLoginFailure){
			throw new IOServerException(IOServerErrorMessages.LD_LOGIN_FAILURE);
		}
		return liveDataService;
	}

	public String getLiveDataUser() {
		EventLog.writeDebug("method executed: getLiveDataUser()");
		return liveDataUser;
	}

	public String getMyURL(){
		EventLog.writeDebug("method executed: getMyURL()");
		return myURL;
	}
	
	public int getNumberOfBackupNodes(){
		EventLog.writeDebug("method executed: getNumberOfBackupNodes()");
		return numberOfBackupNodes;
	}
	
	public String getSPKey(String ownerAndGroupAndArea){
		EventLog.writeDebug("method executed: getSPKey()");
		return ownerAndGroupAndArea.substring(0,ownerAndGroupAndArea.lastIndexOf(AREA_DELIMITER));
	}
	
	/**
	 * Boxes nodeID into a Long; the value is 0 until recordDataOnStartup finds or creates this
	 * node's registration.
	 */
	public Long getNodeID(){
		EventLog.writeDebug("method executed: getNodeID()");
		return this.nodeID;
	}

	@Override
	public ItemDescriptor[] inputDescriptors() {
		return null;
	}

	@Override
	protected void inputItemSet(String itemName, Object value) {
		
	}

	/**
	 * Needs a class with a public no-argument constructor. The three checked reflection errors are
	 * wrapped in IllegalStateException, and a class of the wrong type fails in type.cast with
	 * ClassCastException.
	 */
	public <T> T instantiate(final String className, final Class<T> type){
		EventLog.writeDebug("method executed: instantiate()");
        try{
            return type.cast(Class.forName(className).newInstance());
        } catch(InstantiationException e){
            throw new IllegalStateException(e);
        } catch(IllegalAccessException e){
            throw new IllegalStateException(e);
		} catch(ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
    }

	/**
	 * Reads the RA_AdaptorInstance application-table rows through a filter created for that table.
	 * Each row's class is instantiated and initialized with the cluster name, the functions and a
	 * map holding the row's raName and raClassName, then stored under raName, so a later row with
	 * the same name replaces an earlier one. An exception on one row stops the remaining rows;
	 * startup logs it and carries on.
	 */
	private void loadAddOn() throws Exception {
		EventLog.writeDebug("method executed: loadAddOn()");
		Vector<ATRow> rows = getFunctions().createATHandler(ATTABLE_ADDON_NAME)
				.getATRowsByFilter(getFunctions().createATRowFilter(ATTABLE_ADDON_NAME), false);
		for(ATRow row : rows){
			String name = (String)row.getValue(ADDON_NAME_COLUMN);
			String className =  (String)row.getValue(ADDON_CLASSNAME_COLUMN);
			IIOAdaptorInstance adapter = this.instantiate(className, IIOAdaptorInstance.class);
			HashMap<String, String> global = new HashMap<String, String>();
			global.put(ADDON_NAME_COLUMN, name);
			global.put(ADDON_CLASSNAME_COLUMN, className);
			adapter.initialization(this.configuredClusterName, getFunctions(), global);
			addOns.put(name, adapter);
		}
	}
	
	
	/**
	 * Sends a JMS notification carrying the changed tag values of the group.
	 */
	@SuppressWarnings("unchecked")
	public void onLiveDataChange(LiveDataGroup group, HashMap<?, ?> changedTagsWithValue) {
		EventLog.writeDebug("method executed: onLiveDataChange()");
		LiveDataChangeNotification notification = new LiveDataChangeNotification();
		ArrayList<IOTag> changedItems = new ArrayList<IOTag>();
		// The cast is unchecked, so a map with other key or value types fails only when its
		// entries are used below.
		HashMap<FTLDItem,TagData> changedTagsWithValueTemp = (HashMap<FTLDItem, TagData>) changedTagsWithValue;
		Set<FTLDItem> changedTags = changedTagsWithValueTemp.keySet();
		// The live-data group name has the form owner$$$group@@@area; "plant$$$line1@@@Area1"
		// gives owner plant, group line1 and area Area1.
		String group_name[] = splitOwerAndGroupName(getSPKey(group.getName()));
		String area = getArea(group.getName());
		notification.setOwnerName(group_name[0]);
		notification.setGroupName(group_name[1]);
		notification.setClusterName(this.configuredClusterName);
		notification.setIOServerURL(this.myURL);
		for(FTLDItem sp : changedTags){
			IOTag item = new IOTag();
			final String tagname = sp.getName();
			// With area Area1 and tag T1 the path is "Area1/T1".
			item.setPath(area+"/"+tagname);
			Object obj = changedTagsWithValueTemp.get(sp);
			try{
				// An entry without a value keeps only path and area. A failure while reading
				// quality, time stamp or time zone is logged, and the tag is still sent with
				// whatever was already set.
				if(obj !=null){
					TagData value = (TagData)obj;
					item.setTagValue(value.getValue() == null ? null : value.getValue().toString());
					OPInfo info = new OPInfo();
					info.setQuality(String.valueOf(value.getQuality()));
					info.setTimeStamp(DataConverter.fromDate(value.getTimestamp()));
					info.setTimeZone(getFunctions().createTime().getTimeZone().getID());
					item.setOPInfo(info);
				}
			}catch(Exception e){
				EventLog.logException(e, this, "onLiveDataChange");
			}
			item.setArea(area);
			changedItems.add(item);
		}
		IOTag[] results = changedItems.toArray(new IOTag[]{});
		notification.setTags(results);
		try {
			// Goes through the sender of the current static instance, not this object's field. A
			// send failure is logged and not rethrown, so the live-data callback never sees it.
			IOServiceActivity.getInstance().sender.sentTo(notification);
			EventLog.Write("onLiveDataChange for owner name="+group_name[0]+", group name="+group_name[1]+" - Sent notification");
		} catch (Exception e) {
			EventLog.logException(e, this, "onLiveDataChange");
		}
	}
	
	@Override
	public ItemDescriptor[] outputDescriptors() {
		return null;
	}

	/**
	 * Dispatches to the add-on registered under the name given as type and passes type on as well;
	 * an unknown name throws a plain Exception.
	 */
	public Data readData(String type, String value) throws Exception{
		EventLog.writeDebug("method executed: readData()");
		if(!addOns.containsKey(type)){
			throw new Exception("No such component");
		}else{
			IIOAdaptorInstance adptor = addOns.get(type);
			return adptor.readData(type,value);
		}
	}
	
	/**
	 * Looks in the UserWebServiceEvents container of the current event sheet for the user web
	 * service whose interface class is IOService, then builds myURL from the canonical host name,
	 * the port and that service name. The port is 8084 unless the event manager's Jetty port is
	 * positive. If no such service is found, the name stays null and string concatenation puts the
	 * text null into the URL path.
	 */
	private void recordDataOnStartup(IOServerCluster ioServerCluster){
		EventLog.writeDebug("method executed: recordDataOnStartup()");
		
		String userWebServiceName = null;
		String myPortString = "8084";
		
		IActivity parent = this.getParent();
		if(parent instanceof ActivityEventContainer){
			ActivityEventContainer aec = (ActivityEventContainer) parent;
			Environment env = aec.getEnvironment();
			if(env instanceof EventSheetEnvironment){
				EventSheetEnvironment esenv = (EventSheetEnvironment) env;
				EventContainer userWebServicesEvent = null;
				try{
					EventSheet evetsheet = esenv.getCurrentEventSheet();
					EventComponent[] defaultChildren = evetsheet.getChildren();
					for(int i = 0; i < defaultChildren.length; i++){
						EventComponent defaultChild = evetsheet.getChild(i);
						if("UserWebServiceEvents".equalsIgnoreCase(defaultChild.getName())
								&&	defaultChild instanceof EventContainer){
							userWebServicesEvent = (EventContainer)defaultChild;
							break;
						}
					}
					if(userWebServicesEvent != null){
						EventComponent[] userWebServices = userWebServicesEvent.getChildren();
						for(int i = 0; i < userWebServices.length; i++){
							EventComponent userWebService = userWebServices[i];
							if(userWebService instanceof UserWebServiceEventContainer){
								UserWebServiceEventContainer ioWebService = (UserWebServiceEventContainer)	userWebService;
								String interfaceClassName = ioWebService.getInterfaceClass();
								if(IOService.class.getName().equalsIgnoreCase(interfaceClassName)){
									userWebServiceName = ioWebService.getName();
									break;
								}
							}
						}
					}
				}catch(Exception ex){
					EventLog.writeError(ex.getMessage());
				}
			}
		}
		
		myPortString = (EventManager.org_jettyPortNum > 0) ? String.valueOf(EventManager.org_jettyPortNum) : myPortString;
		try{
			InetAddress ia = InetAddress.getLocalHost();
			String ipAddress = ia.getHostAddress();
			String nodeName = ia.getCanonicalHostName();
			myURL = "http://"+nodeName+":"+myPortString+"/"+userWebServiceName+"/IOService";
			myHostFQDN = nodeName;
			myPort = Integer.parseInt(myPortString);
			System.out.print(myURL);
			URLRegistration r2 = null;
			// Finds this node's registration by IP address and port first, then by host name and
			// port. Only when both miss does it create a new IOServer registration named after the
			// host. The found or new registration's key becomes nodeID, and its stored URL is
			// rewritten to the current myURL on each startup.
			URLRegistration r = URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(serverImpl, ipAddress, myPort);
			if(r!=null){
				nodeID = r.getKey();
				r.setURL("Dummy");
				r.setURL(myURL);
				URLRegistrationHandler.getInstance().saveURLRegistration(r);
			}else{
				r2 = URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(serverImpl, myHostFQDN, myPort);
				if(r2!=null){
					r2.setURL("Dummy");
					r2.setURL(myURL);
					URLRegistrationHandler.getInstance().saveURLRegistration(r2);
					nodeID = r2.getKey();
				}
			}
			if(r==null && r2==null){
				URLRegistration reg = URLRegistrationHandler.getInstance().createURLRegistration(serverImpl);
				reg.setURL(myURL);
				reg.setType(TYPE_IOSERVER);
				reg.setName(myHostFQDN);
				URLRegistrationHandler.getInstance().saveURLRegistration(reg);
				nodeID = reg.getKey();
			}
		}catch(Exception ex){
			// Any failure is logged and startup goes on; nodeID, myURL, myHostFQDN and myPort keep
			// whatever was set before the failure.
			EventLog.logException(ex, this, "recordDataOnStartup");
		}
	}
	
	/**
	 * Refuses the group only when a stored registration exists, its primary node is in the cached
	 * URL list, and that node answers with a non-empty group list. When the primary is
	 * unreachable, answers with an error or has no such group, this node opens the group and
	 * becomes its primary. It then saves the registration and hands it to FailoverHandler for
	 * backup on other nodes.
	 */
	public void registerLiveDataGroup(String owner, String groupName,
			IOTag[] tags) throws Exception {
		EventLog.writeDebug("method executed: registerLiveDataGroup()");
		LDGroupRegistration liveDataGroupRegistration = 
			LDGroupRegistrationHandler.getLDGroupRegistration(getFunctions(), owner, groupName, this.configuredClusterName);
		if(liveDataGroupRegistration != null){
			// Looks in the urlRegistrations field as it stands, without the lazy reload that
			// getURLRegistrations performs.
			URLRegistration urlRegistration = FailoverHandler.getURLRegistration(urlRegistrations, liveDataGroupRegistration.getPrimaryNodeID());
			if(urlRegistration!=null){
				IOLDGroup[] ldGroups = null;
				try{
					InvocationResponse invResponse = this.ioServiceInvoker.invokeIOServerMethod("getLiveDataGroupsByOwnerAndGroup", urlRegistration.getURL(), this.configuredClusterName, new Class[]{String.class, String.class}, new Serializable[]{owner, groupName});
					if(!invResponse.isError()){
						ldGroups = (IOLDGroup[]) invResponse.getReturnObject();
					}
				}catch(Throwable t){
					// the primary node does not answer: register the group here
				}
				if(ldGroups != null && ldGroups.length > 0){
					throw new Exception("LiveDataGoup already exists.  owner name="+owner+", group name="+groupName);
				}
			}
		}
		// The live-data group is opened before the registration is saved, so a failure here leaves
		// the store unchanged.
		getLiveDataService().addLiveDataGroup(owner, groupName, tags);
		if(liveDataGroupRegistration == null){
			liveDataGroupRegistration = LDGroupRegistrationHandler.createLDGroupRegistration(getFunctions());
			liveDataGroupRegistration.setGroupName(groupName);
			liveDataGroupRegistration.setOwnerName(owner);
			liveDataGroupRegistration.setIoTags(tags);
			liveDataGroupRegistration.setClusterName(this.configuredClusterName);
		}
		// Set for new and taken-over registrations alike.
		liveDataGroupRegistration.setPrimaryNodeID(getNodeID());
		LDGroupRegistrationHandler.saveLDGroupRegistration(getFunctions(), liveDataGroupRegistration);
		// the stored registrations are loaded first, and this one replaces its earlier form
		List<LDGroupRegistration> registrations = getLiveDataGroupRegistrations();
		registrations.remove(liveDataGroupRegistration);
		registrations.add(liveDataGroupRegistration);
		FailoverHandler.backupLiveDataGroups(this, getURLRegistrations(), liveDataGroupRegistration);
	}
	
	/**
	 * Opens the group on this node only; no registration is read, saved or backed up.
	 */
	protected void registerLiveDataGroupNoRegistration(String owner, String groupName,
			IOTag[] tags) throws Exception {
		EventLog.writeDebug("method executed: registerLiveDataGroupNoRegistration()");
		getLiveDataService().addLiveDataGroup(owner, groupName, tags);
	}
	
	/**
	 * Does nothing unless the group is in allGroups. Otherwise it closes the live-data group,
	 * drops the cache entry, removes the stored registration with this node's ID, and then removes
	 * the cached registration.
	 */
	public void removeLiveDataGroup(String owner, String groupName) throws Exception {
		EventLog.writeDebug("method executed: removeLiveDataGroup()");
		String ownerAndGroupName = makeOwnerAndGroupName(owner, groupName);
		if(allGroups.containsKey(ownerAndGroupName)){
			EventLog.Write("Remove LiveDataGroup for Owner="+owner+", Group:"+groupName);
			liveDataService.cleanLDGroups(owner, groupName);
			allGroups.remove(ownerAndGroupName);
			LDGroupRegistration liveDataGroupRegistration = getLiveDataGroupRegistration(owner, groupName);
			if(liveDataGroupRegistration!=null){
				LDGroupRegistrationHandler.removeLDGroupRegistration(getFunctions(), liveDataGroupRegistration, getNodeID());
				this.ldGroupRegistrations.remove(liveDataGroupRegistration);
			}
		}
	}
	
	/**
	 * Collects matching keys first and removes them after the loop, because removing from
	 * allGroups while iterating its entry set would throw ConcurrentModificationException. Only
	 * keys starting with owner$$$ match. A group whose cleanup throws FTException is logged and
	 * stays cached, while every stored registration of the owner is removed either way.
	 */
	public void resetLiveDataGroup(String owner) {
		EventLog.writeDebug("method executed: resetLiveDataGroup()");
		List<String> toRemove = new ArrayList<String>();
		String groupPrefixName = owner+HASHMAP_KEY_DELIMITER;
		for (Map.Entry<String, IOTag[]> entry : allGroups.entrySet()) {
			
			String ownerAndGroupFromKey = entry.getKey();
			
			try {
				if (ownerAndGroupFromKey.startsWith(groupPrefixName)) {
					String[] splitOwnerAndGroup = splitOwerAndGroupName(ownerAndGroupFromKey);
					String groupFromKey = splitOwnerAndGroup[1];
					liveDataService.cleanLDGroups(owner, groupFromKey);
					toRemove.add(ownerAndGroupFromKey);
				}
			} catch (FTException e) {
				EventLog.logException(e, this, "resetLiveDataGroup");
			}
		}
		
		for(String key : toRemove){
			allGroups.remove(key);
		}
		
		List<LDGroupRegistration> toRemove2 = this.getLiveDataGroupRegistrations(owner);
		for (LDGroupRegistration liveDataGroupRegistration : toRemove2) {
			LDGroupRegistrationHandler.removeLDGroupRegistration(getFunctions(), liveDataGroupRegistration, getNodeID());
			this.ldGroupRegistrations.remove(liveDataGroupRegistration);
		}
	}

	/**
	 * Does the same cleanup as removeLiveDataGroup but leaves the registration stored and cached.
	 */
	public void removeLiveDataGroupNoRegistration(String owner, String groupName) throws Exception {
		EventLog.writeDebug("method executed: removeLiveDataGroupNoRegistration()");
		String ownerAndGroupName = makeOwnerAndGroupName(owner, groupName);
		if(allGroups.containsKey(ownerAndGroupName)){
			EventLog.Write("Remove LiveDataGroup for Owner="+owner+", Group:"+groupName);
			liveDataService.cleanLDGroups(owner, groupName);
			allGroups.remove(ownerAndGroupName);
		}
	}

	/**
	 * Cancelling the timer stops both the failover check and the cleanup task. Before any startup
	 * the timer is null and this throws NullPointerException, which startup ignores when it shuts
	 * a previous instance down.
	 */
	@Override
	public void shutdown() {
		EventLog.writeDebug("method executed: shutdown()");
		timer.cancel();
	}
	
	/**
	 * Shuts down any previous instance, resolves cluster and JMS settings, records this node, and
	 * resolves its cluster, polling without end until this node's registration belongs to one.
	 * Only then do the live-data service, add-ons, JMS sender, timer tasks and JMS invoker server
	 * start, in that order.
	 */
	@Override
	public void startup() {
		EventLog.writeDebug("method executed: startup()");
		if(instance != null){
			try {
				instance.shutdown();
			} catch (Exception e) {
			}
			instance = null;
		}
		
		DBInfo sysConfig = this.getFunctions().getDBInfo();
		this.configuredClusterName = (String)this.getConfigurationItem(CONFIG_CLUSTER_NAME);
		this.configuredJMSServerURL = (String)this.getConfigurationItem(CONFIG_JMS_SERVER_URL);
		// Each JMS setting falls back to the system value from DBInfo when Utility.isNull judges
		// the configured one empty.
		this.configuredJMSServerURL = Utility.isNull(this.configuredJMSServerURL) ? sysConfig.getJmsServerUrl() : this.configuredJMSServerURL;
		
		this.configuredJMSUserName = (String)this.getConfigurationItem(CONFIG_JMS_USER_NAME);
		this.configuredJMSUserName = Utility.isNull(this.configuredJMSUserName) ? sysConfig.getJmsUserName() : this.configuredJMSUserName;
		
		this.configuredJMSPassword = (String)this.getConfigurationItem(CONFIG_JMS_PASSWORD);
		this.configuredJMSPassword = Utility.isNull(this.configuredJMSPassword) ? sysConfig.getJmsPassword() : this.configuredJMSPassword;
		
		String ldUser = null;
		String ldPass = null;
		try {
			IOServerCluster ioServerCluster = IOServerClusterHandler.getInstance().getIOServerClusterByClusterName(serverImpl, this.configuredClusterName);
			// Configured JMS values are copied into the found cluster object only when a cluster
			// name and a non-empty JMS URL are set.
			if(ioServerCluster!=null && this.configuredClusterName!=null && this.configuredJMSServerURL!=null && !this.configuredJMSServerURL.isEmpty()){
				ioServerCluster.setJmsPassword(this.configuredJMSPassword);
				ioServerCluster.setJmsServerUrl(this.configuredJMSServerURL);
				ioServerCluster.setJmsUserName(this.configuredJMSUserName);
			}
			// Must come before the lookups below, which use the myHostFQDN and myPort it sets.
			recordDataOnStartup(ioServerCluster);
			// Without a cluster under the configured name, the cluster comes from this node's
			// registration, and its name and any non-null JMS values replace the configured ones.
			if(ioServerCluster==null){
				URLRegistration urlRegistration = URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(serverImpl, this.myHostFQDN, this.myPort);
				if(urlRegistration!=null){
					ioServerCluster = urlRegistration.getCluster();
					if(ioServerCluster!=null){
						this.configuredClusterName = ioServerCluster.getClusterName();
						this.configuredJMSServerURL = ioServerCluster.getJmsServerUrl()==null?this.configuredJMSServerURL:ioServerCluster.getJmsServerUrl();
						this.configuredJMSUserName = ioServerCluster.getJmsUserName()==null?this.configuredJMSUserName:ioServerCluster.getJmsUserName();
						this.configuredJMSPassword = ioServerCluster.getJmsPassword()==null?this.configuredJMSPassword:ioServerCluster.getJmsPassword();
					}
				}
				if(ioServerCluster==null){
					EventLog.Write("IOServer cluster is not configured.  Please contact your Administrator to configure IOServer cluster.");
					EventLog.Write("This IOServer instance is unregistered.  Please add this IOServer instance to the cluster.  Waiting...");
					// Blocks startup, re-reading the registration every
					// IOSERVER_CLUSTER_CONFIG_POLLING_TIME milliseconds until an administrator
					// assigns it to a cluster; errors in a round are logged and the loop goes on.
					while(ioServerCluster==null){
						try{
							urlRegistration = URLRegistrationHandler.getInstance().getURLRegistrationByHostAndPort(serverImpl, this.myHostFQDN, this.myPort);
							if(urlRegistration!=null){
								ioServerCluster = urlRegistration.getCluster();
								if(ioServerCluster!=null){
									this.configuredClusterName = ioServerCluster.getClusterName();
									this.configuredJMSServerURL = ioServerCluster.getJmsServerUrl()==null?this.configuredJMSServerURL:ioServerCluster.getJmsServerUrl();
									this.configuredJMSUserName = ioServerCluster.getJmsUserName()==null?this.configuredJMSUserName:ioServerCluster.getJmsUserName();
									this.configuredJMSPassword = ioServerCluster.getJmsPassword()==null?this.configuredJMSPassword:ioServerCluster.getJmsPassword();
								}
								
							}
							Thread.sleep(IOSERVER_CLUSTER_CONFIG_POLLING_TIME);
						}catch(Throwable t){
							EventLog.logException(t, this, "startup");
						}
					}
				}
			}
			if(ioServerCluster!=null){
				ldUser = ioServerCluster.getUserName();
				liveDataUser = ldUser;
				ldPass = ioServerCluster.getPassword();
				if (ldPass != null) {
					// The stored live-data password is decrypted before it is used for the login.
					ldPass = EncryptionUtils.getPlainTextPassword(ldPass);
				}
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "startup...getIOServerConfigs");
		}
		// Without both credentials no live-data service is created, and getLiveDataService then
		// throws for every caller.
		if(ldUser != null && ldPass != null){
		liveDataService = LiveDataService.getLiveDataService(ldUser, ldPass);
		liveDataService.setConfiguredClusterName(this.configuredClusterName);
		}
		else {
			EventLog.writeError("Can not start liveData. Please configure LiveData Server user/password and restart the ShopOperationsServer instance that runs IOServer.");
		}
		try {
			loadAddOn();
		} catch (Exception e) {
			EventLog.writeError(e.getLocalizedMessage());
		}
		// The sender is created in every case, but it is configured and connected only when a JMS
		// URL is set.
		sender = new JMSSender();
		if (configuredJMSServerURL != null
				&& configuredJMSServerURL.trim().length() > 0) {
			try {
				// An encrypted password is turned into plain text first; a plain one is used as it
				// is.
				if (configuredJMSPassword != null && EncryptionUtils.isEncrypted(configuredJMSPassword)) {
					configuredJMSPassword = EncryptionUtils.getPlainTextPassword(configuredJMSPassword);
				}
				sender.setPassword(configuredJMSPassword);
				sender.setUserName(configuredJMSUserName);
				sender.setProviderURL(configuredJMSServerURL);
				sender.setDestinationName(IOServerNotification.NOTIFICATION_TOPIC);
				sender.startConnection();
			} catch (Exception e) {
				EventLog.writeError(e.getLocalizedMessage());
			}
		} else {
			EventLog.writeError("NO JMS setting!");
		}
		// Set before the timer tasks are scheduled, because CheckFailover returns at once while
		// instance is null.
		instance = this;
		// The timer runs on a daemon thread, which does not keep the JVM alive.
		timer = new Timer(true);

		CheckFailover checkFailover = new CheckFailover();
		int syncPeriod = sysConfig.getIOServerSyncPeriod();
		EventLog.Write("syncPeriod="+syncPeriod);
		numberOfBackupNodes = sysConfig.getIOServerNumberOfBackupNodes();
		// First run after 1 ms, then every syncPeriod seconds; Timer.schedule rejects a period of
		// zero or less with IllegalArgumentException.
		timer.schedule(checkFailover, 1L, syncPeriod*1000);
		
		LDGroupCleanupTask ldGroupCleanupTask;
		
		int ldGroupMonitorPeriod = LDGroupCleanupTask.CACHED_LDGROUP_MONITOR_PERIOD_DEFAULT_VALUE;
		Object ldGroupMonitorPeriodObj = getConfigurationItem(CONFIG_CACHED_LDGROUP_MONITOR_PERIOD);
		if(ldGroupMonitorPeriodObj!=null){
			ldGroupMonitorPeriod = ((Integer)ldGroupMonitorPeriodObj).intValue();
		}
		// A configured value of zero or less falls back to the task default, and the lifetime
		// below gets the same treatment; both are in seconds, and the monitor period is multiplied
		// to milliseconds for the timer.
		if(ldGroupMonitorPeriod<=0){
			ldGroupMonitorPeriod = LDGroupCleanupTask.CACHED_LDGROUP_MONITOR_PERIOD_DEFAULT_VALUE;
		}
		
		int ldGroupTTL = LDGroupCleanupTask.CACHED_LDGROUP_LIFE_TIME_DEFAULT_VALUE;
		Integer ttl = (Integer)getConfigurationItem(CONFIG_CACHED_LDGROUP_LIFETIME);
		if(ttl!=null){
			ldGroupTTL = ttl.intValue();
		}
		
		if(ldGroupTTL<=0){
			ldGroupTTL = LDGroupCleanupTask.CACHED_LDGROUP_LIFE_TIME_DEFAULT_VALUE;
		}
		
		ldGroupCleanupTask = new LDGroupCleanupTask(ldGroupTTL);
		timer.schedule(ldGroupCleanupTask, 1L, ldGroupMonitorPeriod*1000);
		
		this.configuredShutdownSOSOnCOMError = (String)this.getConfigurationItem(CONFIG_SHUTDOWN_SOS_ON_COM_ERROR);
		this.comErrorTimeout = LiveDataService.COM_ERROR_TIMEOUT;
		// The system property overrides the default timeout only when it parses as a long;
		// otherwise the default stays.
		String comErrorTimeout = System.getProperty(LiveDataService.PROP_COM_ERROR_TIMEOUT);
		if(comErrorTimeout!=null){
			try{
				this.comErrorTimeout = Long.parseLong(comErrorTimeout);
			}catch(Throwable t){
				this.comErrorTimeout = LiveDataService.COM_ERROR_TIMEOUT;
			}
		}
			
		// The invoker and the server below reuse the sender's connection factory, and the invoker
		// also uses its connection.
		this.ioServiceInvoker = new IOServiceJMSInvoker(this.configuredClusterName, sender.getConnectionFactory(), sender.getConnection());
		// The server listens on three request queues: one named for the whole cluster, one named
		// by cluster, host and port, and one named by the invoker for host and port. Requests can
		// therefore target any node of the cluster or this node directly.
		List<String> requestQueues = new ArrayList<String>();
		requestQueues.add(IOServiceAdaptorJMS.getRequestQueueName(this.configuredClusterName));
		requestQueues.add(IOServiceAdaptorJMS.getRequestQueueName(this.configuredClusterName, this.myHostFQDN, this.myPort));
		requestQueues.add(ioServiceInvoker.getRequestQueueName(this.myHostFQDN, this.myPort));
		Class[] services = new Class[]{IOServiceImpl.class};
		this.jmsInvokerServer = new JMSInvokerServer(sender.getConnectionFactory(), requestQueues.toArray(new String[]{}), services);
		this.jmsInvokerServer.startup();
	}
	
	/**
	 * System.exit(-1) ends the whole JVM, so every activity in the process stops, not only this
	 * one.
	 */
	private void stopIOServer(String reason){
		EventLog.Write(reason);
		System.exit(-1);
	}
	
	/**
	 * Each run first probes the other nodes with syncIOServices. On the first run it then syncs
	 * groups with FailoverHandler.syncLDGroupsOnStartup, and on later runs with
	 * syncLDGroupsOnTimeoutPeriod. Each startup builds a new task, so the first-run flag resets on
	 * restart.
	 */
	public class CheckFailover extends TimerTask {
		private boolean isFisrtTime = true;

		protected CheckFailover() {
			super();
		}
		
		@Override
		public void run() {
			// Skips the run while no instance is published.
			if(instance == null){
				return;
			}
			EventLog.writeDebug("method executed: run()");
			EventLog.Write("CheckFailover: syncIOServices");
			syncIOServices();
			if(isFisrtTime){
				FailoverHandler.syncLDGroupsOnStartup(IOServiceActivity.getInstance());
				isFisrtTime = false;
			}
			else{
				FailoverHandler.syncLDGroupsOnTimeoutPeriod(IOServiceActivity.getInstance());
			}
		}
	}
	
	/**
	 * For each IOServer registration of this cluster, other than this node's URL and entries
	 * without a URL, calls getNodeID over JMS as a reachability check. Error responses and
	 * exceptions are only logged, and so is a failure to read the registrations.
	 */
	protected List<ATRow> syncIOServices() {
		EventLog.writeDebug("method executed: syncIOServices()");
		ArrayList<ATRow> returnedIOServerRegistrations = new ArrayList<ATRow>();
		try{
			List<URLRegistration> ioServerRegistrations = URLRegistrationHandler.getInstance().getURLRegistrations(serverImpl, IOServiceActivity.TYPE_IOSERVER, this.configuredClusterName);
			for(URLRegistration ioServerRegistration : ioServerRegistrations){
				String url = ioServerRegistration.getURL();
				if(url==null){
					continue;
				}else if(url.equals(myURL)){
					continue;
				}
				try{
					InvocationResponse invResponse = this.ioServiceInvoker.invokeIOServerMethod("getNodeID", url, this.configuredClusterName);
					
					if(invResponse.isError()){
						EventLog.writeError("Cannot inovke getNodeID on IOServer instance "+url+", clusterName="+this.configuredClusterName, this, "syncIOServices");
					}
				}catch(Throwable e){
					EventLog.writeError("Cannot inovke getNodeID on IOServer instance "+url+", clusterName="+this.configuredClusterName, this, "syncIOServices");
					EventLog.writeError(e.getMessage(), this, "syncIOServices");
				}
			}
		}catch(Exception ex){
			EventLog.logException(ex, this, "syncIOServices");
		}
		return returnedIOServerRegistrations;
	}
		
	/**
	 * The next getURLRegistrations call reloads and re-sorts the list.
	 */
	public void clearURLRegistrationsCache(){
		EventLog.writeDebug("method executed: clearURLRegistrationsCache()");
		this.urlRegistrations.clear();
	}
	
	/**
	 * Loads and sorts only while the cached list is empty, and returns the cached list itself. If
	 * the load fails, the exception is logged and the current, possibly empty, list is returned.
	 * Collections.sort needs the handler's list to be modifiable.
	 */
	public List<URLRegistration> getURLRegistrations(){
		EventLog.writeDebug("method executed: getURLRegistrations()");
		try{
			if(urlRegistrations.isEmpty()){
				this.urlRegistrations = URLRegistrationHandler.getInstance().getURLRegistrations(serverImpl, IOServiceActivity.TYPE_IOSERVER, this.configuredClusterName);
				// sort by nodeID ascending
				Collections.sort(urlRegistrations, new Comparator<URLRegistration>() {
				  public int compare(URLRegistration entry1, URLRegistration entry2) {
					  return Long.compare(entry1.getNodeID(), entry2.getNodeID());
				  }
				});
			}
		}catch(Exception ex){
			EventLog.logException(ex, this, "getURLRegistrations");
		}
		return this.urlRegistrations;
	}
}
