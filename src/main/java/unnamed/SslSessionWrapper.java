/*
 * Presents an SSLEngine's session as an SSLSession and adds a string tag. Every SSLSession method
 * asks engine.getSession() again and forwards the call to it. So once a handshake replaces the
 * engine's session, later calls act on the new session. The tag lives on the wrapper itself and
 * survives that change.
 */
package unnamed;

import java.security.Principal;
import java.security.cert.Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.security.cert.X509Certificate;

public final class SslSessionWrapper implements SSLSession, SessionAttributes {

    /**
     * Volatile, so a tag set on one thread is visible to reads on other threads. It stays null
     * until setTag is called.
     */
    public volatile String tag;
    /**
     * The only link to the underlying session; the wrapper never keeps a session of its own.
     */
    public final SSLEngine engine;

    public SslSessionWrapper (SSLEngine engine) {
        this.engine = engine;
    }

    @Override
    public String getTag () {
        return tag;
    }

    public void setTag (String tag) {
        this.tag = tag;
    }

    /**
     * Each forwarding method calls this. Before the engine's initial handshake completes,
     * SSLEngine.getSession returns a session that has not yet been negotiated.
     */
    public final SSLSession session () {
        return engine.getSession();
    }


    @Override
    public int getApplicationBufferSize() {
        return this.session().getApplicationBufferSize();
    }

    @Override
    public String getCipherSuite() {
        return this.session().getCipherSuite();
    }

    @Override
    public long getCreationTime() {
        return this.session().getCreationTime();
    }

    @Override
    public byte[] getId() {
        return this.session().getId();
    }

    @Override
    public long getLastAccessedTime() {
        return this.session().getLastAccessedTime();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return this.session().getLocalCertificates();
    }

    @Override
    public Principal getLocalPrincipal() {
        return this.session().getLocalPrincipal();
    }

    @Override
    public int getPacketBufferSize() {
        return this.session().getPacketBufferSize();
    }

    /**
     * Uses the deprecated certificate type that SSLSession declares for this method. Like
     * getPeerCertificates, it throws SSLPeerUnverifiedException when the peer has not been
     * verified.
     */
    @Override
    public X509Certificate[] getPeerCertificateChain() throws SSLPeerUnverifiedException {
        return this.session().getPeerCertificateChain();
    }

    @Override
    public Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException {
        return this.session().getPeerCertificates();
    }

    @Override
    public String getPeerHost() {
        return this.session().getPeerHost();
    }

    @Override
    public int getPeerPort() {
        return this.session().getPeerPort();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return this.session().getPeerPrincipal();
    }

    @Override
    public String getProtocol() {
        return this.session().getProtocol();
    }

    @Override
    public SSLSessionContext getSessionContext() {
        return this.session().getSessionContext();
    }

    /**
     * Value bindings go to whatever session is current. Values put before the engine's session
     * changes can no longer be seen through the wrapper afterwards.
     */
    @Override
    public Object getValue(String s) {
        return this.session().getValue(s);
    }

    @Override
    public String[] getValueNames() {
        return this.session().getValueNames();
    }

    @Override
    public void invalidate() {
        // Invalidates the engine's current session, not the wrapper; the tag is unaffected.
        this.session().invalidate();
    }

    @Override
    public boolean isValid() {
        return this.session().isValid();
    }

    @Override
    public void putValue(String s, Object o) {
        this.session().putValue(s, o);
    }

    @Override
    public void removeValue(String s) {
        this.session().removeValue(s);
    }
}
