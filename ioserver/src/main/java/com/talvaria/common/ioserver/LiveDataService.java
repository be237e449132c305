package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.KeyValueResponse;
import com.talvaria.common.webservicecommon.data.OPInfo;
import com.talvaria.common.webservicecommon.data.StringResponse;
import com.talvaria.livedata.FTException;
import com.talvaria.livedata.FTLDGroup;
import com.talvaria.livedata.FTLDGroupCancelEvent;
import com.talvaria.livedata.FTLDGroupDataEvent;
import com.talvaria.livedata.FTLDGroupListener;
import com.talvaria.livedata.FTLDGroupWriteEvent;
import com.talvaria.livedata.FTLDServer;
import com.talvaria.livedata.FTLDServerListener;
import com.talvaria.livedata.FTLDShutdownEvent;
import com.talvaria.livedata.ItemData;
import com.talvaria.livedata.LiveData;
import com.talvaria.livedata.LiveDataGroup;
import com.talvaria.livedata.LiveDataGroups;
import com.talvaria.livedata.LiveDataItem;
import com.talvaria.livedata.LiveDataItems;
import com.talvaria.livedata.LiveDataServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * This class is responsible for managing LiveData Tag Groups and communicating
 * with LiveData server(s) for data acquisition/set.
 * 
 */
public class LiveDataService implements FTLDServerListener, FTLDGroupListener
{
   /**
    * Pending asynchronous handlers keyed by client transaction. The map is only touched through
    * the static synchronized enlistHandler and delistHandler.
    */
   private static HashMap<String, AsynchronousHandler> asyncHandlerMap = new HashMap<String, AsynchronousHandler>();
   public static final String NATIVE_TYPE = "NATIVE";
   public static final long COM_ERROR_TIMEOUT = 20 * 1000;  // ms
   public static final String PROP_COM_ERROR_TIMEOUT = "COM_ERROR_TIMEOUT";

   /**
    * Adds a tag to a live data group
    */
   private static void addAnItemToGroup(String pName, boolean pRead, LiveDataGroup pLDGroup) throws Exception
   {
      EventLog.writeDebug("Enter: addAnItemToGroup()");

      // A null group is a no-op, not an error.
      if (pLDGroup == null)
         return;

      LiveDataItems vLDItems = pLDGroup.getItems();

      // Item names stay unique within a group. A repeated path is added once and keeps the
      // settings it was first added with.
      if (isItemExists(vLDItems.getItems(), pName) == false)
      {
         LiveDataItem vThisItem = vLDItems.addItem(pName);
         vThisItem.setActive(pRead);
         vThisItem.setType(NATIVE_TYPE);
      }

      EventLog.writeDebug("Exit: addAnItemToGroup()");
   }
    static synchronized AsynchronousHandler delistHandler(String clientTransaction)
   {
      EventLog.writeDebug("method executed: delistHandler()");
      return asyncHandlerMap.remove(clientTransaction);
   }

   /**
    * Adds transaction and handler to a list.
    * 
    * @param clientTransaction
    *           the transaction object to add to the list
    * @param handler
    *           the handler to add to the list
    */
   private static synchronized void enlistHandler(String clientTransaction, AsynchronousHandler handler)
   {
      EventLog.writeDebug("method executed: enlistHandler()");
      asyncHandlerMap.put(clientTransaction, handler);
   }

   /**
    * Checks to see whether an item exists in the group.
    * 
    * @param pExistingItems
    *           the existing items in the group
    * @param pItemName
    *           the name of item to find, in case it exists
    * @return <code>true</code> item already exists in the group.
    *         <code>false</code> item doesn't exist in the group.
    */
   private static boolean isItemExists(LiveDataItem[] pExistingItems, String pItemName)
   {
      EventLog.writeDebug("method executed: isItemExists()");
      // Linear scan, so adding n tags to one group costs on the order of n² name comparisons.
      for (LiveDataItem vItem : pExistingItems)
      {
         if (pItemName.equals(vItem.getName()))
            return true;
      }
      return false;
   }
   /** Live Data object */
   private LiveData liveData;

   /** servers.get(area) */
   private HashMap<String, LiveDataServer> servers = new HashMap<String, LiveDataServer>();

   /** groups.get(ldGroupName) */
   private Map<String, LiveDataGroup> groups = new ConcurrentHashMap<String, LiveDataGroup>();
   /** group_areas.get(ownerAndGroupName) */
   private HashMap<String, HashSet<String>> group_areas = new HashMap<String, HashSet<String>>();

   /**
    * List of published underlying live data group names (area+owner+groupname)
    * required for lookup at event handling time
    */
   private HashSet<String> listenedGroups = new HashSet<String>();

   /** set when the login to the Live Data server fails */
   boolean isLDLoginFailure = false;

   /** the cluster name of this IOServer node */
   private String configuredClusterName;

   /** the key of the root of the Live Data directory */
   public static final String ROOT_KEY = "RNA://";

   /**
    * Constructor
    */
   LiveDataService(String pUserName, String pPassWord)
   {
      liveData = new LiveData();
      liveData.setUserName(pUserName);
      liveData.setPassword(pPassWord);
      // This instance receives server and group events for every group of this LiveData, including
      // the temporary read and write groups.
      liveData.addEventListener(FTLDServerListener.class, this);
      liveData.addEventListener(FTLDGroupListener.class, this);
   }

   /**
    * Adds a list of tags to be updated at specified rate.
    * 
    * @param ownerName
    *           the name of the owner of the list of tags
    * @param groupName
    *           the group name associated with the list of tags
    * @param tags
    *           the list containing tags to be updated
    * @exception Exception
    *               if an error occurs
    */
   public void addLiveDataGroup(String ownerName, String groupName, IOTag[] tags) throws Exception
   {
      EventLog.writeDebug("method executed: addLiveDataGroup()");
      EventLog.Write("owner name=" + ownerName + ", group name=" + groupName + " is added");

      for (IOTag tag : tags)
         EventLog.Write("Tag : " + tag.getPath());

      // The group is cached before the Live Data groups are built, so the cache holds it even if
      // creation below throws.
      IOServiceActivity.getInstance().addLiveDataGroupToCache(ownerName, groupName, tags);

      // Yields one Live Data group per area found among the tags.
      ArrayList<LiveDataGroup> liveGroups = createLiveDataGroup(ownerName, groupName, tags);
      for (LiveDataGroup liveGroup : liveGroups)
      {
         EventLog.Write("ower name=" + ownerName + ", group name=" + liveGroup.getName() + " is now active.");

         // Registered in groups before activation, so data events find it without a LiveData
         // lookup.
         putLDGroup(liveGroup.getName(), liveGroup);
         liveGroup.setActive(true);
      }
   }

   public void cancelComplete(FTLDGroupCancelEvent theEvent)
   {
   }

   /**
    * Cleans the HashMap cache for all Live Data and removes all LiveGroup data.
    * 
    * @param ownerName
    *           the name of the owner
    * @param groupName
    *           the name of the LiveDataGroup to be removed
    * @exception FTException
    *               if an error occurs
    */
   public void cleanLDGroups(String ownerName, String groupName) throws FTException
   {
      EventLog.writeDebug("method executed: cleanLDGroups()");
      // Null owner or group name is a no-op.
      if (ownerName == null || groupName == null)
         return;

      String ownerAndGroupName = IOServiceActivity.makeOwnerAndGroupName(ownerName, groupName);

      HashSet<String> areas = group_areas.get(ownerAndGroupName);
      // An owner and group that was never created, or was already cleaned, is a no-op.
      if (areas == null)
         return;

      // Only the areas recorded for this owner and group are visited.
      group_areas.remove(ownerAndGroupName);

      for (String area : areas)
      {
         String liveDataOwnerGroupName = makeLiveDataGroupName(ownerAndGroupName, area);
         // clean out listen group list
         listenedGroups.remove(liveDataOwnerGroupName);

         LiveDataServer liveDataServer = servers.get(area);
         if (liveDataServer == null)
            continue;

         LiveDataGroups liveGroups = liveDataServer.getGroups();
         if (liveGroups == null || liveGroups.getGroups().length == 0)
         {
            // A server with no groups left is removed from LiveData.
            liveData.removeServer(liveDataServer);
            continue;
         }

         LiveDataGroup[] groups = liveGroups.getGroups();
         if (null == groups)
            return;
         for (LiveDataGroup liveGroup : groups)
         {
            if (liveGroup.getName().equals(liveDataOwnerGroupName))
            {
               // remove all its items
               LiveDataItems items = liveGroup.getItems();
               for (LiveDataItem item : items.getItems())
                  items.removeItem(item);

               // Items are removed before their group, the same order used everywhere in this
               // class.
               liveGroups.removeGroup(liveGroup);
            }
         }

         // remove the server if all of its groups are removed
         if (liveGroups != null && liveGroups.getGroups().length != 0)
            continue;

         // The server is removed once its last group is gone. Servers still holding other groups
         // stay.
         liveData.removeServer(liveDataServer);
      }
   }

   /**
    * Creates a list of live data groups
    * 
    * @param ownerName
    *           the name of the owner of tags
    * @param groupName
    *           the group name associated with the tags
    * @param tags
    *           the tags for which the live data group must be created
    * @return a list containing new Live Data Group(s)
    * @throws Exception
    *            when possible; provides a reason for failure
    */
   private ArrayList<LiveDataGroup> createLiveDataGroup(String ownerName, String groupName, IOTag[] tags) throws Exception
   {
      EventLog.writeDebug("method executed: createLiveDataGroup()");
      ArrayList<LiveDataGroup> liveLists = new ArrayList<LiveDataGroup>();
      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();

      String ownerGroupName = IOServiceActivity.makeOwnerAndGroupName(ownerName, groupName);
      // Builds two indexes. One is area to tags for this call. The other is group_areas, which
      // accumulates across calls: areas from earlier calls for the same owner and group are kept.
      for (IOTag tag : tags)
      {
         ArrayList<IOTag> tagL = new ArrayList<IOTag>();
         String area = tag.getArea();
         // build area->tags list
         if (areaToTags.containsKey(area))
            tagL = areaToTags.get(area);
         tagL.add(tag);
         areaToTags.put(area, tagL);

         // build owner/group -> area index
         HashSet<String> areaL = new HashSet<String>();
         if (group_areas.containsKey(ownerGroupName))
         {
            areaL = group_areas.get(ownerGroupName);
         }
         areaL.add(area);
         group_areas.put(ownerGroupName, areaL);
      }

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String area = entry.getKey();

         // The update rate is the smallest exchange rate among the area's tags. Example: rates
         // 1000, 250 and 500 give 250.
         int exchangeRate = -1;
         for (IOTag tag : entry.getValue())
         {
            if (exchangeRate == -1 || exchangeRate > tag.getExchangeRate())
               exchangeRate = tag.getExchangeRate();
         }

         LiveDataServer liveServer = registerArea(area);
         servers.put(area, liveServer);
         // create a new LiveDataGroup
         LiveDataGroups groups = liveServer.getGroups();
         String liveDataOwnerGroupName = makeLiveDataGroupName(ownerGroupName, area);
         LiveDataGroup liveDataGroup = groups.getGroup(liveDataOwnerGroupName);

         // An existing group with the same name is emptied and removed. Re-adding therefore
         // replaces its items instead of merging with them.
         if (liveDataGroup != null)
         {
            LiveDataItems items = liveDataGroup.getItems();
            for (LiveDataItem item : items.getItems())
               items.removeItem(item);
            groups.removeGroup(liveDataGroup);
         }
         liveDataGroup = groups.addGroup(liveDataOwnerGroupName);
         // Only names in listenedGroups are forwarded by dataChange.
         listenedGroups.add(liveDataOwnerGroupName);
         liveDataGroup.setUpdateRate(exchangeRate);
         EventLog.Write("owner name=" + ownerName + ", group name=" + groupName);
         EventLog.Write("ExchangeRate:" + exchangeRate);

         // Created inactive. addLiveDataGroup activates it after registering it.
         liveDataGroup.setActive(false);
         liveLists.add(liveDataGroup);

         // and add the area's tags to this Livedata group
         for (IOTag itemTag : entry.getValue())
         {
            String path = itemTag.getPath();
            if (path == null)
               throw new Exception("No path for TagDefinition:" + itemTag.getName());

            // Removes the first literal occurrence of the area, trims, then drops the first
            // character (the separator). Example: area "AreaA" and path "AreaA/Folder/Tag" give
            // "Folder/Tag".
            String desiredTagPath = path.replaceFirst(Pattern.quote(itemTag.getArea()), "").trim().substring(1);
            addAnItemToGroup(desiredTagPath, true, liveDataGroup);
         }
      }

      return liveLists;
   }

   /*
    * (non-Javadoc)
    * @see
    * com.talvaria.livedata.FTLDGroupListener#dataChange(com.talvaria.livedata
    * .FTLDGroupDataEvent)
    */
   public void dataChange(FTLDGroupDataEvent pEvent)
   {
      EventLog.writeDebug("method executed: dataChange()");
      try
      {
         // The event source must be an FTLDGroup.
         String pFTLDGroupName = ((FTLDGroup) pEvent.getSource()).getName();
         LiveDataGroup curLDGroup = null;
         curLDGroup = groups.get(pFTLDGroupName);
         if (curLDGroup == null)
         {
            // A group missing from the map is looked up through LiveData and cached, so later
            // events skip the lookup.
            EventLog.Write("dataChange: tag group name '" + pFTLDGroupName + "' not found in LiveDataClient cache.");
            // find the datagroup and add to cache.
            curLDGroup = getLiveDataGroup((FTLDGroup) pEvent.getSource());
            putLDGroup(pFTLDGroupName, curLDGroup);
         }

         EventLog.Write("Event: " + curLDGroup.getName());
         // check if we are interested in this one
         if (listenedGroups.contains(curLDGroup.getName()))
         {
            // The event's data map is forwarded as received.
            HashMap groupMap = pEvent.getData();
            // now forward the data to IOServiceActivity
            IOServiceActivity.getInstance().onLiveDataChange(curLDGroup, groupMap);
         }
      }
      catch (Exception e)
      {
         // Exceptions are logged and never thrown back into the LiveData event delivery.
         EventLog.logException(e, this, "dataChange");
      }
   }

   public String[] getListenedGroups()
   {
      EventLog.writeDebug("method executed: getListenedGroups()");
      // A snapshot of the listened names in no particular order.
      String[] groups = new String[listenedGroups.size()];
      int cnt = 0;
      Iterator<String> iter = listenedGroups.iterator();

      while (iter.hasNext())
      {
         groups[cnt] = iter.next();
         cnt++;
      }
      return groups;
   }

   public LiveData getLiveData()
   {
      EventLog.writeDebug("method executed: getLiveData()");
      return liveData;
   }

   /**
    * Gets the LiveDataGroup referred to by FTLDGroup
    */
   private LiveDataGroup getLiveDataGroup(FTLDGroup group) throws FTException
   {
      EventLog.writeDebug("method executed: getLiveDataGroup()");
      return liveData.getGroup(group);
   }

   /**
    * Gets the server referred to by FTLDServer.
    */
   private LiveDataServer getServer(FTLDServer server) throws FTException
   {
      EventLog.writeDebug("method executed: getServer()");
      return liveData.getServer(server);
   }

   /**
    * Creates the live data group name
    * 
    * @param ownerGroupName
    *           the name of owner which is associated with the group
    * @param area
    *           the area from which data are received
    * @return the live data group name
    */
   private String makeLiveDataGroupName(String ownerGroupName, String area)
   {
      EventLog.writeDebug("method executed: makeLiveDataGroupName()");
      // Example: owner/group key "K" and area "A" give "K", AREA_DELIMITER, "A".
      // createLiveDataGroup and cleanLDGroups must build names this same way to find each other's
      // groups.
      return ownerGroupName + IOServiceActivity.AREA_DELIMITER + area;
   }

   /*
    * (non-Javadoc)
    * @see
    * com.talvaria.livedata.FTLDGroupListener#readComplete(com.talvaria.livedata
    * .FTLDGroupDataEvent)
    */
   public void readComplete(FTLDGroupDataEvent pEvent)
   {
      EventLog.writeDebug("method executed: readComplete()");
      try
      {
         // Nothing is delivered from here. Synchronous reads take their results from syncRead's
         // return value.
         String opKey = pEvent.getTransaction().toString();

         // if null value (for any reason), log the problem
         if (pEvent.getData() == null)
            EventLog.writeError("Write operation " + opKey + " returned NULL data");

      }
      catch (Exception e)
      {
         EventLog.logException(e, this, "readComplete");
      }
   }

   /**
    * Reads synchronously a list of tags from an area.
    * 
    * @param tags
    *           the list containing tags to be read
    * @param mode
    *           the read mode passed to syncRead
    * @return the list containing read tags
    * @exception Exception
    *               an error occurs while running the process of reading
    */
   public synchronized IOTag[] readLiveData(IOTag[] tags, int mode) throws Exception
   {
      EventLog.writeDebug("Enter: readTagsValues()");

      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();
      // Keyed by full tag path. When two tags share a path, only the last one receives the result.
      HashMap<String, IOTag> pathTotags = new HashMap<String, IOTag>();
      for (IOTag tag : tags)
      {
         String area = tag.getArea();
         ArrayList<IOTag> tagList = new ArrayList<IOTag>();
         if (areaToTags.containsKey(area))
            tagList = areaToTags.get(area);
         else
            areaToTags.put(area, tagList);
         tagList.add(tag);
         pathTotags.put(tag.getPath(), tag);
      }

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String area = entry.getKey();
         LiveDataServer liveDataServer = registerArea(area);
         LiveDataGroups liveGroups = liveDataServer.getGroups();

         // create a new LiveDataGroup
         ArrayList<IOTag> tagL = entry.getValue();

         // The name is derived from the sorted paths. A repeat call with the same tags finds the
         // same group and empties it first.
         String groupName = generateGroupName("readTagsValues_", tagL);
         LiveDataGroup liveDataGroup = liveGroups.getGroup(groupName);

         if (liveDataGroup != null)
         {
            LiveDataItems items = liveDataGroup.getItems();
            for (LiveDataItem item : items.getItems())
               items.removeItem(item);
         }
         else
         {
            liveDataGroup = liveGroups.addGroup(groupName);
         }

         // and add the tags to this Livedata group
         for (IOTag tag : tagL)
         {
            String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
            if (desiredTagPath == null)
               throw new Exception("No path for TagDefinition:" + tag.getName());
            addAnItemToGroup(desiredTagPath, true, liveDataGroup);
         }

         // match the read results to the tags by their area-qualified path
         LiveDataItem[] ldItems = liveDataGroup.getItems().getItems();
         // Results are positional: itemData[i] belongs to ldItems[i]. A length mismatch fails the
         // whole call.
         ItemData[] itemData = liveDataGroup.syncRead(mode, ldItems);
         if (itemData == null || itemData.length != ldItems.length)
            throw new Exception(com.talvaria.common.webservicecommon.data.IOServerErrorMessages.FTLDGROUP_SYNCREAD_ERROR);

         for (int i = 0; i < ldItems.length; i++)
         {
            if (itemData[i] == null)
               continue;

            // The key is rebuilt as area + "/" + item name. It matches a tag only when the tag's
            // path has exactly that form. Example: area "A" and item "F/T" give "A/F/T".
            String path = entry.getKey() + "/" + ldItems[i].getName();

            // A tag whose item returned no value keeps its previous value.
            if (pathTotags.get(path) != null && itemData[i].getData() != null && itemData[i].getData().getValue() != null)
               pathTotags.get(path).setTagValue(itemData[i].getData().getValue().toString());

            OPInfo opInfo = new OPInfo();
            if (itemData[i].getError() != null)
               opInfo.setException(itemData[i].getError().toString());
            if (itemData[i].getTimeStamp() != null)
               opInfo.setTimeStamp(itemData[i].getTimeStamp().toString());

            opInfo.setTimeZone(IOServiceActivity.getInstance().getFunctions().createTime().getTimeZone().getID());
            opInfo.setQuality(itemData[i].getQuality() + "");
            if (pathTotags.get(path) != null)
               pathTotags.get(path).setOPInfo(opInfo);
         }

         // remove the group after complete read tag values
         LiveDataGroups groupsToClear = liveDataServer.getGroups();
         LiveDataGroup groupToClear = groupsToClear.getGroup(groupName);

         LiveDataItems itemsToClear = groupToClear.getItems();
         LiveDataItem[] itemsArrayToClear = itemsToClear.getItems();
         for (LiveDataItem itemToClear : itemsArrayToClear)
            itemsToClear.removeItem(itemToClear);

         groupsToClear.removeGroup(groupToClear);

      }
      EventLog.writeDebug("Exit: readTagsValues()");
      return tags;

   }

   /**
    * gets values of live data tags
    * 
    * @param tags
    *           the live data tags list
    * @param mode
    *           the read mode passed to syncRead
    * @return the live data tags list which contains values
    */
   public synchronized IOTag[] readLiveDataTags(IOTag[] tags, int mode) throws Exception
   {
      String formattedTagsList = com.talvaria.common.service.ioserver.Utility.formatTagPath(tags, ", ");
      EventLog.Write("Enter: LiveDataClient.readLiveDataTags(" + formattedTagsList + ")");

      // initialize list of areas which contain lists of tags...
      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();
      HashMap<String, IOTag> pathToTag = new HashMap<String, IOTag>();

      // group the tags by area
      for (IOTag tag : tags)
      {
         String area = tag.getArea();
         ArrayList<IOTag> tagList = new ArrayList<IOTag>();
         if (areaToTags.containsKey(area))
            tagList = areaToTags.get(area);
         else
            areaToTags.put(area, tagList);
         tagList.add(tag);

         // Keyed by full tag path. When two tags share a path, only the last one receives the
         // result.
         pathToTag.put(tag.getPath(), tag);
      }

      // Read once per call and applied to every area.
      long comErrorTimeout = IOServiceActivity.getInstance().getCOMErrorTimeout();

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String area = entry.getKey();
         LiveDataServer liveDataServer = registerArea(area);

         LiveDataGroups liveGroups = liveDataServer.getGroups();

         // create a new LiveDataGroup
         ArrayList<IOTag> tagList = entry.getValue();

         // The same tag set, in any order, yields the same name on this node. That lets this call
         // reuse the group a previous read left active.
         String groupName = generateGroupName("read_", tagList);
         // Looked up in the groups map, not the server. A group created here stays active and
         // cached until LDGroupCleanupTask expires it.
         LiveDataGroup liveDataGroup = groups.get(groupName);

         LiveDataItem[] ldItems = null;
         if (liveDataGroup == null)
         {
            liveDataGroup = liveGroups.addGroup(groupName);

            liveDataGroup.setActive(true);

            putLDGroup(groupName, liveDataGroup);

            addItemsToGroup(tagList, liveDataGroup);

            // In mode 1, the first read after adding items waits 250 ms. Other modes read at once.
            if (mode == 1)
               //wait for data subscription
               Thread.sleep(250);
         }

         ldItems = liveDataGroup.getItems().getItems();
         // A cached group that has lost its items is refilled from this call's tags.
         if(ldItems==null || ldItems.length ==0)
         {
            addItemsToGroup(tagList, liveDataGroup);
            
            if (mode == 1)
               //wait for data subscription
               Thread.sleep(250);
         }

         
         // Every read restamps the group's cache time. A group in use therefore expires only after
         // a full lifetime without reads.
         LDGroupCache.getInstance().put(area, groupName);

         ldItems = liveDataGroup.getItems().getItems();
         if (ldItems == null || ldItems.length == 0)
         {
            throw new Exception("Live data group items are null");
         }

         // Duration is measured to decide whether a failed read counts as a COM timeout.
         long startTime = (new Date()).getTime();
         ItemData[] itemData = liveDataGroup.syncRead(mode, ldItems);
         long endTime = (new Date()).getTime();

         if (itemData == null || itemData.length != ldItems.length)
         {
            // log error
            EventLog.writeError("ldGroup.syncRead error occurred.  Duration=" + (endTime - startTime) + "ms");
            String sosModel = IOServiceActivity.getInstance().getConfiguredShutdownSOSOnCOMError();
            // The shutdown error is raised only when the read took longer than comErrorTimeout and
            // the setting is "*", "ALL" or "ANY" (letter case ignored). Example: a 20000 ms
            // timeout, a failed read after 25000 ms and "all" give the shutdown error. Otherwise
            // the generic syncRead error is thrown.
            if (endTime - startTime > comErrorTimeout && null != sosModel
                  && (sosModel.equals("*") || sosModel.equalsIgnoreCase("ALL") || sosModel.equalsIgnoreCase("ANY")))
               throw new Exception(com.talvaria.common.service.ioserver.Utility.getShutdownSOSReadCOMErrorMessage());

            // inform caller
            throw new Exception(com.talvaria.common.webservicecommon.data.IOServerErrorMessages.FTLDGROUP_SYNCREAD_ERROR);
         }

         // Match the read results to the tags by their area-qualified path;
         // null result elements are skipped.
         for (int i = 0; i < ldItems.length; i++)
         {
            if (itemData[i] == null)
               continue;

            String path = area + "/" + ldItems[i].getName();

            if (pathToTag.get(path) != null && itemData[i].getData() != null && itemData[i].getData().getValue() != null)
               pathToTag.get(path).setTagValue(itemData[i].getData().getValue().toString());

            OPInfo opInfo = new OPInfo();
            if (itemData[i].getError() != null)
               opInfo.setException(itemData[i].getError().toString());
            if (itemData[i].getTimeStamp() != null)
               opInfo.setTimeStamp(itemData[i].getTimeStamp().toString());

            opInfo.setTimeZone(IOServiceActivity.getInstance().getFunctions().createTime().getTimeZone().getID());
            opInfo.setQuality(itemData[i].getQuality() + "");

            if (pathToTag.get(path) != null)
               pathToTag.get(path).setOPInfo(opInfo);
         }
      }

      EventLog.Write("Exit: LiveDataClient.readLiveDataTags(" + formattedTagsList + ")");
      return tags;
   }

   private void addItemsToGroup(ArrayList<IOTag> tagList, LiveDataGroup group) throws Exception
   {
      // Paths already in the group are skipped by addAnItemToGroup, so refilling a group adds no
      // duplicates.
      for (IOTag tag : tagList)
      {
         // and add the tags to this Livedata group
         String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
         if (desiredTagPath == null)
            throw new Exception("No path for TagDefinition:" + tag.getName());
         addAnItemToGroup(desiredTagPath, true, group);
      }
   }

   /**
    * Gets a registered live data server, adding it if needed.
    * 
    * @param area
    *           the area from which data is wanted
    * @return the matched server
    * @exception Exception
    *               if an error occurs
    */
   public synchronized LiveDataServer registerArea(String area) throws Exception
   {
      EventLog.Write("method executed: registerArea(" + area + ")");
      // One server per area name, shared by every group of that area.
      LiveDataServer liveDataServer = liveData.getServer(area);

      if (liveDataServer == null)
      {
         try
         {
            liveDataServer = liveData.addServer(area);
         }
         catch (Exception e)
         {
            // clean up handling in case the add server failed
            if (FailoverHandler.isLDPathNoFoundError(e))
            {
               LiveDataServer accidentallyAddedServer = liveData.getServer(area);
               // only worry if there is a failed server reference laying around
               if (accidentallyAddedServer != null)
                  // we don't care what happens here as it is just a "clean up"
                  try
                  {
                     liveData.removeServer(accidentallyAddedServer);
                  }
                  catch (Exception x)
                  {
                     // a failing cleanup is ignored
                  }

            }
            // The original exception is always rethrown, whether or not cleanup ran.
            throw e;
         }
      }

      return liveDataServer;
   }
   
   
   /**
    * Removes the live data group for read operation of single tag .
    * 
    * @param area
    *           the area
    * @param groupName
    *           the group name to remove.
    */
   public void removeLDGroupForReadWrite(String area, String groupName) throws Exception
   {
      EventLog.writeDebug("Enter: removeLDGroupForReadWrite(" + area + ", " + groupName + ")");
      // Adds a server for the area if LiveData has none.
      LiveDataServer liveDataServer = registerArea(area);

      LiveDataGroups liveGroups = liveDataServer.getGroups();

      LiveDataGroup liveDataGroup = liveGroups.getGroup(groupName);
      if (liveDataGroup != null)
      {
         LiveDataItems items = liveDataGroup.getItems();
         for (LiveDataItem item : items.getItems())
            items.removeItem(item);
         liveGroups.removeGroup(liveDataGroup);
      }
      // The name is dropped from groups even when the server no longer held it. The next read or
      // write under this name therefore creates a fresh group.
      groups.remove(groupName);
      
      EventLog.writeDebug("Exit: removeLDGroupForReadWrite(" + area + ", " + groupName + ")");
   }

   /**
    * Process ServerShutdown received in this class. This is on listening for
    * Shutdown notice.
    * 
    * @param pEvent
    *           The ServerShutdown event
    */
   public void shutdownRequest(FTLDShutdownEvent pEvent)
   {
      EventLog.writeDebug("method executed: shutdownRequest()");
      try
      {
         // get the server referred to by the FTLDServer event
         FTLDServer liveServer = (FTLDServer) pEvent.getSource();
         getServer(liveServer);
      }
      catch (Exception e)
      {
         EventLog.logException(e, this, "shutdownRequest");
      }
   }

   /**
    * Start event listening capabilities
    */
   void startLiveData() throws Exception
   {
      EventLog.writeDebug("method executed: startLiveData()");
      // Starting an already started LiveData is a no-op.
      if (liveData.isStarted() == false)
         liveData.start();
   }

   /**
    * Stops event listening by removing the listeners
    */
   private void stopLiveData()
   {
      EventLog.writeDebug("method executed: stopLiveData()");
      try
      {
         liveData.removeEventListener(FTLDServerListener.class, this);
         liveData.removeEventListener(FTLDGroupListener.class, this);
      }
      catch (Exception e)
      {
         EventLog.logException(e, this, "stopLiveData");
      }
   }

   /*
    * (non-Javadoc)
    * @seecom.rockwell.livedata.FTLDGroupListener#writeComplete(com.talvaria.
    * livedata.FTLDGroupWriteEvent)
    */
   public void writeComplete(FTLDGroupWriteEvent pEvent)
   {
      EventLog.writeDebug("method executed: writeComplete()");
      try
      {
         String opKey = pEvent.getTransaction().toString();

         // if null value (for any reason), log the problem
         if (pEvent.getData() == null)
            EventLog.writeError("Write operation " + opKey + " returned NULL data");

      }
      catch (Exception e)
      {
         EventLog.logException(e, this, "writeComplete");
      }
   }

   public synchronized IOTag[] validateLiveDataTags(IOTag[] tags) throws Exception
   {
      String formattedTagsList = com.talvaria.common.service.ioserver.Utility.formatTagPath(tags, ", ");
      EventLog.Write("Enter: LiveDataClient.validateLiveDataTags(" + formattedTagsList + ")");

      // initialize list of areas which contain lists of tags...
      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();
      HashMap<String, IOTag> pathTotags = new HashMap<String, IOTag>();
      for (IOTag tag : tags)
      {
         String area = tag.getArea();
         ArrayList<IOTag> tagList = new ArrayList<IOTag>();
         if (areaToTags.containsKey(area))
            tagList = areaToTags.get(area);
         else
            areaToTags.put(area, tagList);
         tagList.add(tag);
         pathTotags.put(tag.getPath(), tag);
      }

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String area = entry.getKey();
         ArrayList<IOTag> tagList = entry.getValue();

         // first register the area server (if not already registered)
        LiveDataServer liveDataServer = null;
        try
        {
        	// A registration failure marks only that area's tags and moves on. Any later exception
        	// aborts the whole call.
        	liveDataServer = registerArea(area);
        }
        catch(Exception e)
        {    // there was a problem registering a server for the area...
        	 // we will record the problem and continue operation
        	
        	// build the error message for the associated tags
        	OPInfo opInfo = new OPInfo();
        	// One OPInfo instance is shared by all tags of the failed area.
        	opInfo.setException(e.getMessage());
        	// set the quality to indicate "configuration error"
        	opInfo.setQuality(String.valueOf(4));
        	// assign error to associated tags 
            for (IOTag tag : tagList)
            	tag.setOPInfo(opInfo);
        	
        	// now continue to next area/tag list
        	continue;
        }
         
         LiveDataGroups liveGroups = liveDataServer.getGroups();

         // create a new LiveDataGroup

         LiveDataGroup liveDataGroup = null;

         String groupName = generateGroupName("validate_", tagList);
         // An existing group is reused as it is. Its name encodes the sorted tag paths, so its
         // items already match this tag set.
         liveDataGroup = liveGroups.getGroup(groupName);

         if (liveDataGroup == null)
         {
            liveDataGroup = liveGroups.addGroup(groupName);
            liveDataGroup.setActive(true);

            for (IOTag tag : tagList)
            {

               String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
               if (desiredTagPath == null)
                  throw new Exception("No path for TagDefinition:" + tag.getName());
               addAnItemToGroup(desiredTagPath, true, liveDataGroup);
            }
         }

         // Restamps the cache time, so the group's lifetime restarts with each validation.
         LDGroupCache.getInstance().put(area, groupName);

         LiveDataItem[] ldItems = liveDataGroup.getItems().getItems();
         // Always reads with mode 2, whatever read mode other callers use.
         ItemData[] itemData = liveDataGroup.syncRead(2, ldItems);

         if (itemData == null || itemData.length != ldItems.length)
         {
            // log error
            EventLog.writeError("ldGroup.syncRead error occurred.", this, "validateLiveDataTags");

            // inform caller
            throw new Exception(com.talvaria.common.webservicecommon.data.IOServerErrorMessages.FTLDGROUP_SYNCREAD_ERROR);
         }

         // Match the read results to the tags by their area-qualified path;
         // null result elements are skipped.
         for (int i = 0; i < ldItems.length; i++)
         {
            if (itemData[i] != null)
            {
               String path = area + "/" + ldItems[i].getName();

               if (pathTotags.get(path) != null && itemData[i].getData() != null && itemData[i].getData().getValue() != null)
                  pathTotags.get(path).setTagValue(itemData[i].getData().getValue().toString());

               OPInfo opInfo = new OPInfo();
               if (itemData[i].getError() != null)
                  opInfo.setException(itemData[i].getError().toString());
               if (itemData[i].getTimeStamp() != null)
                  opInfo.setTimeStamp(itemData[i].getTimeStamp().toString());

               opInfo.setTimeZone(IOServiceActivity.getInstance().getFunctions().createTime().getTimeZone().getID());
               opInfo.setQuality(itemData[i].getQuality() + "");

               if (pathTotags.get(path) != null)
                  pathTotags.get(path).setOPInfo(opInfo);
            }
         }
      }

      EventLog.Write("Exit: LiveDataClient.validateLiveDataTags(" + formattedTagsList + ")");
      return tags;
   }

   /**
    * write data to live data sources.
    * 
    * @param tags
    *           the live data tags list
    * @return the live data tags list
    */
   public synchronized IOTag[] writeLiveData(IOTag[] tags) throws Exception
   {
      EventLog.writeDebug("Enter: writeLiveData()");
      // initialize list of areas which contain lists of tags...
      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();
      // Keyed by area + "/" + stripped path, the same form as area + "/" + item name below.
      // Example: path "AreaA/Folder/Tag" in area "AreaA" gives key "AreaA/Folder/Tag".
      HashMap<String, IOTag> theTags = new HashMap<String, IOTag>();

      for (IOTag tag : tags)
      {
         String area = tag.getArea();
         ArrayList<IOTag> tagL = new ArrayList<IOTag>();
         if (areaToTags.containsKey(area))
            tagL = areaToTags.get(area);
         else
            areaToTags.put(area, tagL);
         tagL.add(tag);

         String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
         theTags.put(area + "/" + desiredTagPath, tag);
      }

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String areaName = entry.getKey();
         // first register the area server (if not already registered)
         LiveDataServer liveDataServer = registerArea(areaName);
         LiveDataGroups liveGroups = liveDataServer.getGroups();

         // create a new LiveDataGroup

         ArrayList<IOTag> tagL = entry.getValue();

         String groupName = generateGroupName("writeLiveData_", tagL);
         LiveDataGroup liveDataGroup = liveGroups.getGroup(groupName);

         if (liveDataGroup != null)
         {
            LiveDataItems items = liveDataGroup.getItems();
            for (LiveDataItem item : items.getItems())
               items.removeItem(item);
         }
         else
         {
            liveDataGroup = liveGroups.addGroup(groupName);
         }

         // and add the tags to this Livedata group
         for (IOTag tag : tagL)
         {
            String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
            if (desiredTagPath == null)
               throw new Exception("No path for TagDefinition:" + tag.getName());

            addAnItemToGroup(desiredTagPath, true, liveDataGroup);

         }

         LiveDataItem[] ldItems = liveDataGroup.getItems().getItems();

         // Values are positional: values[i] is written to ldItems[i], matched through the item
         // name.
         Object[] values = new Object[ldItems.length];
         for (int i = 0; i < ldItems.length; i++)
         {
            values[i] = theTags.get(areaName + "/" + ldItems[i].getName()).getTagValue();
         }

         FTException[] resultError = liveDataGroup.syncWrite(ldItems, values);

         // Errors are positional per item. A null or empty result leaves every tag's OPInfo
         // untouched.
         if (resultError != null)
         {
            if (resultError.length > 0)
            {
               for (int i = 0; i < ldItems.length; i++)
               {
                  IOTag thisTag = theTags.get(areaName + "/" + ldItems[i].getName());

                  if (resultError[i] != null && thisTag != null)
                  {
                     OPInfo opInfo = new OPInfo();
                     opInfo.setException(resultError[i].toString());
                     thisTag.setOPInfo(opInfo);
                  }
               }
            }
         }

         // remove the group after use
         LiveDataItems items = liveDataGroup.getItems();
         for (LiveDataItem item : items.getItems())
            items.removeItem(item);
         liveGroups.removeGroup(liveDataGroup);

      }
      EventLog.writeDebug("Exit: writeLiveData()");
      return tags;
   }

   /**
    * Writes values of live data tags
    * 
    * @param tags
    *           the live data tags list which contains values
    * @return updated live data tags list
    */
   public synchronized IOTag[] writeLiveDataTags(IOTag[] tags) throws Exception
   {
      EventLog.writeDebug("Enter: LiveDataClient.writeLiveDataTags()");
      // initialize list of areas which contain lists of tags...
      HashMap<String, ArrayList<IOTag>> areaToTags = new HashMap<String, ArrayList<IOTag>>();
      HashMap<String, IOTag> theTags = new HashMap<String, IOTag>();

      for (IOTag tag : tags)
      {
         String area = tag.getArea();
         ArrayList<IOTag> tagL = new ArrayList<IOTag>();
         if (areaToTags.containsKey(area))
            tagL = areaToTags.get(area);
         else
            areaToTags.put(area, tagL);
         tagL.add(tag);

         String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);

         theTags.put(area + "/" + desiredTagPath, tag);
      }

      long comErrorTimeout = IOServiceActivity.getInstance().getCOMErrorTimeout();

      for (Map.Entry<String, ArrayList<IOTag>> entry : areaToTags.entrySet())
      {
         String areaName = entry.getKey();
         // first register the area server (if not already registered)
         LiveDataServer liveDataServer = registerArea(areaName);
         LiveDataGroups liveGroups = liveDataServer.getGroups();

         ArrayList<IOTag> tagL = entry.getValue();

         String groupName = generateGroupName("write_", tagL);

         // Looked up first in the groups map, then on the server, and only then created. A found
         // or created group is cached and stays between calls.
         LiveDataGroup liveDataGroup = groups.get(groupName);

         if (liveDataGroup == null)
         {
            liveDataGroup = liveGroups.getGroup(groupName);
            if (liveDataGroup != null)
            {
               putLDGroup(groupName, liveDataGroup);
            }
         }

         // create a new LiveDataGroup
         if (liveDataGroup == null)
         {
            liveDataGroup = liveGroups.addGroup(groupName);
            putLDGroup(groupName, liveDataGroup);
         }

         // Restamps the cache time, so the group's lifetime restarts with each write.
         LDGroupCache.getInstance().put(areaName, groupName);

         // and add the tags to this Livedata group
         for (IOTag tag : tagL)
         {
            String desiredTagPath = tag.getPath().replaceFirst(Pattern.quote(tag.getArea()), "").substring(1);
            if (desiredTagPath == null)
               throw new Exception("No path for TagDefinition:" + tag.getName());

            // Paths already in a reused group are skipped, so the group keeps its existing items
            // and only adds new ones.
            addAnItemToGroup(desiredTagPath, true, liveDataGroup);

         }

         LiveDataItem[] ldItems = liveDataGroup.getItems().getItems();

         Object[] values = new Object[ldItems.length];
         for (int i = 0; i < ldItems.length; i++)
         {
            values[i] = theTags.get(areaName + "/" + ldItems[i].getName()).getTagValue();
         }

         // measure com error
         long StartTime = (new Date()).getTime();
         FTException[] resultError = liveDataGroup.syncWrite(ldItems, values);
         long BackTime = (new Date()).getTime();

         // A null result counts as a failed write. It is logged, and the shutdown error follows
         // only when the write took longer than comErrorTimeout and the setting is exactly "*".
         // Unlike reads, "ALL" and "ANY" are not accepted here. Otherwise the call goes on and
         // sets no OPInfo.
         if (resultError == null)
         {
            // log error
            EventLog.writeError("ldGroup.syncWrite error occurred.  Duration=" + (BackTime - StartTime) + "ms");

            // COM error timeout detection
            String sosModel = IOServiceActivity.getInstance().getConfiguredShutdownSOSOnCOMError();
            if (BackTime - StartTime > comErrorTimeout && null != sosModel && sosModel.equals("*"))
               throw new Exception(com.talvaria.common.service.ioserver.Utility.getShutdownSOSWriteCOMErrorMessage());
         }

         if (resultError != null)
         {
            if (resultError.length > 0)
            {
               for (int i = 0; i < ldItems.length; i++)
               {
                  IOTag thisTag = theTags.get(areaName + "/" + ldItems[i].getName());

                  if (resultError[i] != null && thisTag != null)
                  {
                     OPInfo opInfo = new OPInfo();
                     opInfo.setException(resultError[i].toString());
                     thisTag.setOPInfo(opInfo);
                  }
               }
            }
         }

      }
      EventLog.writeDebug("Exit: LiveDataClient.writeLiveDataTags()");
      return tags;
   }

   private String generateGroupName(String prefix, ArrayList<IOTag> tagL)
   {
      EventLog.writeDebug("Enter: LiveDataClient.generateGroupName", this, "generateGroupName");
      String generatedName = null;
      // A null or empty list gives a null name.
      if (tagL != null && !tagL.isEmpty())
      {

         // The area is taken from the first tag. Callers pass the tags of one area only.
         String at = tagL.get(0).getArea();

         String groupName = prefix + at;
         String nodeGroupName = groupName + "_" + IOServiceActivity.getInstance().getNodeID();

         List<String> thePaths = new ArrayList<String>();
         for (IOTag theTag : tagL)
            thePaths.add(theTag.getPath());

         // Sorting makes the checksum independent of tag order. Duplicate paths still change it.
         Collections.sort(thePaths);
         String thePathsStream = "";
         try
         {
            // CRC32 of the serialized path list, in uppercase hex without leading zeros. Example:
            // prefix "read_", area "A", node 7 and checksum 0x1A2B3C4D give "read_A_7_1A2B3C4D".
            // If serialization fails, the name ends in "_" with no checksum.
            byte[] bytes = Utility.toByteArray((Serializable) thePaths);
            CRC32 crc32 = new CRC32();
            crc32.update(bytes);
            long checksum = crc32.getValue();
            thePathsStream = Long.toHexString(checksum).toUpperCase();
         }
         catch (Exception ex)
         {
            EventLog.writeError("Error serializing tag paths. " + ex.getMessage());
         }

         String secondaryName = nodeGroupName + "_" + thePathsStream;

         // append a counter while the name is still held by the cleanup cache
         int inc = 1;
         // Counters accumulate while names are held by the cleanup cache: "X" becomes "X_1", then
         // "X_1_2", and so on.
         while (LDGroupCleanupCache.getInstance().get(secondaryName) != null)
            secondaryName = secondaryName + "_" + (inc++);

         generatedName = secondaryName;
      }

      EventLog.writeDebug("Exit: LiveDataClient.generateGroupName = " + generatedName, this, "generateGroupName");
      return generatedName;

   }

   private void putLDGroup(String groupName, LiveDataGroup group)
   {
      // The first group registered under a name wins; a later put does not replace it. The name
      // must be removed, as removeLDGroupForReadWrite does, before a new group can be cached.
      groups.putIfAbsent(groupName, group);
   }
   /**
    * Creates the Live Data client of the given user and logs in; a failed
    * login is flagged in isLDLoginFailure.
    */
   static LiveDataService getLiveDataService(String pUserName, String pPassWord)
   {
      LiveDataService service = new LiveDataService(pUserName, pPassWord);
      try
      {
         service.startLiveData();
      }
      catch (Exception e)
      {
         EventLog.logException(e, LiveDataService.class, "getLiveDataService");
         // A failed start is not thrown and the service is always returned. Callers must check
         // isLDLoginFailure.
         service.isLDLoginFailure = true;
      }
      return service;
   }

   public void setConfiguredClusterName(String clusterName)
   {
      this.configuredClusterName = clusterName;
   }

   /** the key of the root of the Live Data directory */
   public StringResponse getLiveDataRoot()
   {
      StringResponse response = new StringResponse();
      response.setValue(ROOT_KEY);
      return response;
   }

   /**
    * The children of a key of the Live Data directory as keys; a folder's key
    * ends with "/".
    */
   public KeyValueResponse getChildrenOf(String rootKey) throws Exception
   {
      // Null means the root.
      String key = rootKey == null ? ROOT_KEY : rootKey;
      String[] children = liveData.browse(key.startsWith(ROOT_KEY) ? key.substring(ROOT_KEY.length()) : key);
      String prefix = key.endsWith("/") ? key : key + "/";
      for (int i = 0; i < children.length; i++)
         children[i] = prefix + children[i];
      KeyValueResponse response = new KeyValueResponse();
      response.setKey(key);
      response.setResults(children);
      return response;
   }

   /**
    * The names of the folders and tags in a Live Data path; a folder's name
    * ends with "/".
    */
   public KeyValueResponse getChildren(String path) throws Exception
   {
      KeyValueResponse response = new KeyValueResponse();
      response.setKey(path);
      response.setResults(liveData.browse(path));
      return response;
   }

   /**
    * The tags below a path whose name contains itemName, from offset on, at
    * most limit of them (all for limit <= 0).
    * 
    * @param searchType
    *           1 searches the whole tree below the path, else only the
    *           path's own tags
    */
   public KeyValueResponse getLiveDataItems(String path, int offset, int limit, String itemName, int searchType) throws Exception
   {
      List<IOTag> found = findLiveDataItems(path, itemName, searchType);
      // Offset is clamped to 0..size. Example: 25 found, offset 20 and limit 10 give items 20 to
      // 24. An offset past the end gives an empty result.
      int from = Math.min(Math.max(offset, 0), found.size());
      int to = limit <= 0 ? found.size() : Math.min(from + limit, found.size());
      IOTag[] tags = found.subList(from, to).toArray(new IOTag[0]);
      String[] paths = new String[tags.length];
      for (int i = 0; i < tags.length; i++)
         paths[i] = tags[i].getPath();
      KeyValueResponse response = new KeyValueResponse();
      response.setKey(path);
      response.setResults(paths);
      response.setTags(tags);
      return response;
   }

   /** the number of tags that getLiveDataItems finds without limit */
   public StringResponse getLiveDataItemsCount(String path, String itemName, int searchType) throws Exception
   {
      StringResponse response = new StringResponse();
      response.setValue(String.valueOf(findLiveDataItems(path, itemName, searchType).size()));
      return response;
   }

   private List<IOTag> findLiveDataItems(String path, String itemName, int searchType) throws Exception
   {
      List<IOTag> found = new ArrayList<IOTag>();
      // Trailing slashes are removed, and a null path browses "".
      String folder = path == null ? "" : path.replaceAll("/+$", "");
      for (String child : liveData.browse(folder))
      {
         String childPath = folder.isEmpty() ? child : folder + "/" + child;
         if (child.endsWith("/"))
         {
            // Search type 1 descends into every subfolder, one recursive call per folder level.
            if (searchType == 1)
               found.addAll(findLiveDataItems(childPath, itemName, searchType));
         }
         else if (itemName == null || itemName.isEmpty() || child.contains(itemName))
         {
            IOTag tag = new IOTag();
            // The area is the first segment of the tag's path.
            tag.setArea(childPath.substring(0, childPath.indexOf('/')));
            tag.setPath(childPath);
            tag.setName(child);
            tag.setClusterName(configuredClusterName);
            found.add(tag);
         }
      }
      return found;
   }
}
