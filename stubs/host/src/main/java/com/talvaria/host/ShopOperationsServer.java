// Stand-in for the FTPC host: the Shop Operations Server that runs the IOServer activity, the host's part and no more.
package com.talvaria.host;

import com.datasweep.compatibility.client.ATHandler;
import com.datasweep.compatibility.client.ATRow;
import com.datasweep.compatibility.client.ATRowFilter;
import com.datasweep.compatibility.manager.ServerImpl;
import com.datasweep.compatibility.pnuts.EventSheetEnvironment;
import com.datasweep.compatibility.pnuts.Functions;
import com.datasweep.plantops.common.utility.EncryptionUtils;
import com.talvaria.common.ioserver.IOServerCluster;
import com.talvaria.common.ioserver.IOServerClusterHandler;
import com.talvaria.common.ioserver.IOServiceActivity;
import com.talvaria.common.ioserver.IOServiceImpl;
import com.talvaria.common.ioserver.URLRegistration;
import com.talvaria.common.ioserver.URLRegistrationHandler;
import com.talvaria.common.service.ioserver.IOService;
import com.talvaria.eventmanager.EventManager;
import com.talvaria.eventmanager.sheet.ActivityEventContainer;
import com.talvaria.eventmanager.sheet.EventContainer;
import com.talvaria.eventmanager.sheet.EventSheet;
import com.talvaria.eventmanager.sheet.UserWebServiceEventContainer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.activemq.broker.BrokerService;
import org.apache.cxf.aegis.databinding.AegisDatabinding;
import org.apache.cxf.frontend.ServerFactoryBean;
import org.apache.cxf.service.model.OperationInfo;
import org.apache.cxf.wsdl.service.factory.AbstractServiceConfiguration;

/**
 * Starts one IOServer node from a settings file (see node1.properties): the plant's broker if asked, the host's
 * configuration that an administrator would have made (the cluster row in RA_IOServerConfig, this node's row in
 * RA_WSRegistration, the add-on's row in RA_AdaptorInstance), the event sheet with the IOService user web service,
 * and the IOServiceActivity itself; then it publishes IOServiceImpl as that user web service.
 */
public class ShopOperationsServer {
	private static final String NAMESPACE = "http://ioserver.service.common.talvaria.com";

	public static void main(String[] args) throws Exception {
		start(load(args.length > 0 ? args[0] : "node1.properties"));
	}

	public static Properties load(String file) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			settings.load(in);
		}
		return settings;
	}

	/** The host's configuration of this process (the FTPC stand-in reads it from system properties). */
	public static void configureHost(Properties settings) {
		System.setProperty("ftpc.data.dir", settings.getProperty("data.dir"));
		System.setProperty("ftpc.jms.url", settings.getProperty("jms.url"));
		System.setProperty("ftpc.ioserver.syncPeriod", settings.getProperty("sync.period", "30"));
		// the host's program folder: the label printing program and the machine's printers (printers.properties)
		System.setProperty("rockwell.sos.home.bin", settings.getProperty("sos.home.bin", "bin"));
		if (settings.getProperty("livedata.file") != null) // the plant's Live Data device, if not the default one
			System.setProperty("livedata.file", settings.getProperty("livedata.file"));
		// the host lets the ObjectMessages of the project's classes through
		System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "*");
	}

	/** Starts the node that the settings describe and returns its running activity. */
	public static IOServiceActivity start(Properties settings) throws Exception {
		String jmsURL = settings.getProperty("jms.url");
		configureHost(settings);
		if (Boolean.parseBoolean(settings.getProperty("broker.start"))) {
			BrokerService broker = new BrokerService();
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.addConnector(jmsURL);
			broker.start();
		}
		int port = Integer.parseInt(settings.getProperty("http.port"));
		EventManager.org_jettyPortNum = port;
		String webServiceName = settings.getProperty("webservice.name");
		String clusterName = settings.getProperty("cluster.name");
		configureNode(settings, clusterName, port, webServiceName);

		EventSheet sheet = new EventSheet("IOServer");
		EventContainer webServices = new EventContainer("UserWebServiceEvents");
		webServices.addChild(new UserWebServiceEventContainer(webServiceName, IOService.class.getName()));
		sheet.addChild(webServices);
		ActivityEventContainer container = new ActivityEventContainer("IOServiceActivity", new EventSheetEnvironment(sheet));
		sheet.addChild(container);

		IOServiceActivity activity = new IOServiceActivity();
		activity.setParent(container);
		activity.setConfigurationItem(IOServiceActivity.CONFIG_CLUSTER_NAME, clusterName);
		activity.setConfigurationItem(IOServiceActivity.CONFIG_CACHED_LDGROUP_LIFETIME,
				Integer.valueOf(settings.getProperty("ldgroup.lifetime", "3600")));
		activity.setConfigurationItem(IOServiceActivity.CONFIG_CACHED_LDGROUP_MONITOR_PERIOD,
				Integer.valueOf(settings.getProperty("ldgroup.monitor.period", "300")));
		activity.setConfigurationItem(IOServiceActivity.CONFIG_SHUTDOWN_SOS_ON_COM_ERROR,
				settings.getProperty("shutdown.on.com.error"));
		activity.startup();

		// the user web service, published as FTPC's event manager does: simple frontend, Aegis, the host's web port
		ServerFactoryBean webService = new ServerFactoryBean();
		webService.setServiceClass(IOService.class);
		webService.setServiceBean(new IOServiceImpl());
		webService.setAddress(activity.getMyURL());
		webService.setServiceName(new QName(NAMESPACE, "IOService"));
		webService.setEndpointName(new QName(NAMESPACE, "IOServiceHttpPort"));
		webService.setDataBinding(new AegisDatabinding());
		// the parameters in0..inN and the result out of the published WSDL (the wsdl.cxf classes)
		webService.getServiceFactory().getServiceConfigurations().add(0, new AbstractServiceConfiguration() {
			@Override
			public QName getInParameterName(OperationInfo operation, Method method, int index) {
				return new QName(NAMESPACE, "in" + index);
			}

			@Override
			public QName getOutParameterName(OperationInfo operation, Method method, int index) {
				return new QName(NAMESPACE, "out");
			}
		});
		webService.create();
		return activity;
	}

	/** What an administrator sets up once: the cluster with its Live Data login, this node in it, and the add-on. */
	private static void configureNode(Properties settings, String clusterName, int port, String webServiceName)
			throws Exception {
		ServerImpl server = ServerImpl.getDefaultServer();
		IOServerClusterHandler clusters = IOServerClusterHandler.getInstance();
		IOServerCluster cluster = clusters.getIOServerClusterByClusterName(server, clusterName);
		if (cluster == null) {
			cluster = clusters.createIOServerCluster(server);
			cluster.setClusterName(clusterName);
			cluster.setUserName(settings.getProperty("livedata.user"));
			cluster.setPassword(EncryptionUtils.encrypt(settings.getProperty("livedata.password"), true));
			clusters.saveIOServerConfig(cluster);
		}
		String host = InetAddress.getLocalHost().getCanonicalHostName();
		URLRegistrationHandler registrations = URLRegistrationHandler.getInstance();
		URLRegistration node = registrations.getURLRegistrationByHostAndPort(server, host, port);
		if (node == null) {
			node = registrations.createURLRegistration(server);
			node.setURL("http://" + host + ":" + port + "/" + webServiceName + "/IOService");
			node.setType(IOServiceActivity.TYPE_IOSERVER);
			node.setName(host);
		}
		node.setCluster(cluster);
		registrations.saveURLRegistration(node);
		// the customer's add-on, listed under the name that readData's first argument gives
		Functions functions = new Functions(server);
		ATRowFilter addOn = functions.createATRowFilter("RA_AdaptorInstance");
		addOn.forColumnNameEqualTo("raName", "FileAdaptor");
		ATHandler addOns = functions.createATHandler("RA_AdaptorInstance");
		if (addOns.getATRowsByFilter(addOn, false).isEmpty()) {
			ATRow row = addOns.createATRow();
			row.setValue("raName", "FileAdaptor");
			row.setValue("raClassName", FileAdaptor.class.getName());
			row.save(null, null, null);
		}
	}
}
