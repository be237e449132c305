package com.talvaria.host;

import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * The IOServer node of the test JVM, started once through the host start with an embedded broker and a temporary
 * data folder (IOServiceActivity and JMSInvokerServer keep static state: one node per JVM), and its JMS client.
 */
class Node {
	static final String CLUSTER = "TEST_CLUSTER";
	static Properties settings;
	static String url;
	/** the folder of the printers' folders */
	static File printers;

	static synchronized IOServiceAdaptorJMS client() throws Exception {
		if (settings == null) {
			settings = new Properties();
			settings.setProperty("data.dir", Files.createTempDirectory("ftpc-data").toString());
			settings.setProperty("jms.url", "tcp://localhost:" + freePort());
			settings.setProperty("broker.start", "true");
			settings.setProperty("http.port", String.valueOf(freePort()));
			settings.setProperty("webservice.name", "IOServerService");
			settings.setProperty("cluster.name", CLUSTER);
			settings.setProperty("livedata.user", "ldadmin");
			settings.setProperty("livedata.password", System.getProperty("test.livedata.password", "ldpass"));
			settings.setProperty("ldgroup.lifetime", "5");
			settings.setProperty("ldgroup.monitor.period", "1");
			settings.setProperty("sync.period", "2");
			// the host's program folder: a copy of the label printing program, and the machine's two printers
			File bin = Files.createTempDirectory("sos-bin").toFile();
			Files.copy(Paths.get("bin", "RAPrintingService.exe"), bin.toPath().resolve("RAPrintingService.exe"),
					StandardCopyOption.COPY_ATTRIBUTES);
			printers = Files.createTempDirectory("printers").toFile();
			Files.write(new File(bin, "printers.properties").toPath(), Arrays.asList(
					"TestLabelPrinter=" + new File(printers, "TestLabelPrinter"),
					"TestOfficePrinter=" + new File(printers, "TestOfficePrinter")));
			settings.setProperty("sos.home.bin", bin.toString());
			ShopOperationsServer.start(settings);
			url = "http://localhost:" + settings.getProperty("http.port") + "/IOServerService/IOService";
			IOServerURL serverURL = new IOServerURL();
			serverURL.setClusterName(CLUSTER);
			serverURL.setURLs(new String[] {url});
			IOServiceAdaptorJMS.init(serverURL);
			IOServiceAdaptorJMS.getIOServiceAdaptor()
					.setConnectionFactory(new ActiveMQConnectionFactory(settings.getProperty("jms.url")));
		}
		return IOServiceAdaptorJMS.getIOServiceAdaptor();
	}

	static File dataDir() {
		return new File(settings.getProperty("data.dir"));
	}

	/** a tag of the Live Data data file, e.g. "Area1/Line1/Temperature", in the test cluster */
	static IOTag tag(String path) {
		IOTag tag = new IOTag();
		tag.setPath(path);
		tag.setArea(path.substring(0, path.indexOf('/')));
		tag.setClusterName(CLUSTER);
		return tag;
	}

	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
