/*
 * Acts as both a JUnit run listener and the JVM-wide content handler factory, and installs itself
 * when the run starts.
 */
package cn.zenlaza;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.ContentHandlerFactory;
import java.net.URLConnection;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Makes URL.getContent() on the JDK answer as on Android, which has no content handlers: the body's
 * InputStream for every type (the JDK's own handlers give an ImageProducer for images). The factory
 * can be set once per JVM and only wins over handlers the JVM has not cached yet: the test run installs it
 * first, as a run listener (pom.xml).
 */
public final class AndroidContentHandlers extends RunListener implements ContentHandlerFactory {

	@Override
	public void testRunStarted(Description description) {
		// URLConnection accepts a factory only once per JVM and throws an Error on a second call,
		// so this may run only once per run.
		URLConnection.setContentHandlerFactory(this);
	}

	@Override
	public ContentHandler createContentHandler(String mimetype) {
		// Each MIME type gets a new handler, which returns the open stream unread, so the caller
		// reads and closes it.
		return new ContentHandler() {
			@Override
			public Object getContent(URLConnection connection) throws IOException {
				return connection.getInputStream();
			}
		};
	}
}
