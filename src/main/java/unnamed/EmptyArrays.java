/*
 * Holds shared zero-length arrays of common element types, so callers can pass or return an empty
 * array without allocating one each time. A zero-length array has no elements to change, so one
 * instance can serve every caller.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

public final class EmptyArrays {
  public static final int[] INTS = new int[0];

  public static final byte[] BYTES = new byte[0];

  public static final char[] CHARS = new char[0];

  public static final Object[] OBJECTS = new Object[0];

  public static final Class<?>[] CLASSES = new Class<?>[0];

  public static final String[] STRINGS = new String[0];

  public static final Tile[] TILES = new Tile[0];

  public static final StackTraceElement[] STACK_TRACE_ELEMENTS = new StackTraceElement[0];

  public static final ByteBuffer[] BYTE_BUFFERS = new ByteBuffer[0];

  public static final Certificate[] CERTIFICATES = new Certificate[0];

  public static final X509Certificate[] X509_CERTIFICATES = new X509Certificate[0];

  /**
   * The suppression covers the deprecated javax.security.cert certificate type, which
   * SSLSession.getPeerCertificateChain still declares as its return type.
   */
  @SuppressWarnings("deprecation")
  public static final javax.security.cert.X509Certificate[] LEGACY_X509_CERTIFICATES =
      new javax.security.cert.X509Certificate[0];
}
