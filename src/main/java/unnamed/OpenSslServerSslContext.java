/*
 * Server-side SSL context whose constructors all end in the last one, which takes certificate
 * arrays, a private key and an o85 config. Overloads taking an ml config convert it with t86.O0.
 * Overloads taking next protocols convert them with r67.h0. The File-based chain ends in one
 * overload that turns the files into certificates and a key with r67.n0 and r67.k0. The final
 * constructor sets up the superclass, then takes a session context and a certificate context from
 * e96.S0 and keeps both in final fields. If that step throws, release is called before the
 * exception leaves. The accessors only return those two fields.
 */
package unnamed;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.TrustManagerFactory;

public final class OpenSslServerSslContext extends q85 {

    /**
     * Both fields are assigned once, from the pair that e96.S0 returns in the last constructor,
     * and afterwards are only read.
     */
    public final z85 sessionContext;
    public final w85 certificateContext;

    @Deprecated
    public OpenSslServerSslContext(File certChainFile, File keyFile) throws SSLException {
        // Same as the three-argument form, with a null key password.
        this(certChainFile, keyFile, null);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword) throws SSLException {
        // Defaults here are no cipher list, t93.a as the cipher filter, ml.e as the config, and 0
        // for both the session cache size and the timeout. The call goes on through the overload
        // that takes a cipher filter and an ml config.
        this(certChainFile, keyFile, keyPassword, null, t93.a, ml.e, 0, 0);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword, Iterable
            <String> ciphers, ml config, long sessionCacheSize,
            long sessionTimeout) throws SSLException {
        // Inserts t93.a as the cipher filter and continues through that same cipher-filter
        // overload.
        this(certChainFile, keyFile, keyPassword, ciphers,
                t93.a, config, sessionCacheSize,
                sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword,
            Iterable<String> ciphers, Iterable<String> nextProtocols, long sessionCacheSize, long sessionTimeout)
            throws SSLException {
        // nextProtocols is converted by r67.h0 into the ml config that the seven-argument overload
        // expects.
        this(certChainFile, keyFile, keyPassword, ciphers,
                r67.h0(nextProtocols), sessionCacheSize,
                sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword,
            TrustManagerFactory trustManagerFactory, Iterable<String> ciphers,
            ml config, long sessionCacheSize, long sessionTimeout) throws SSLException {
        // The ml config is converted to o85 with t86.O0 before chaining on.
        this(certChainFile, keyFile, keyPassword, trustManagerFactory, ciphers,
                t86.O0(config), sessionCacheSize, sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword,
            TrustManagerFactory trustManagerFactory, Iterable<String> ciphers, o85 config,
            long sessionCacheSize, long sessionTimeout) throws SSLException {
        // Passes no trust file, no key manager and no cipher filter. In the File-based overload
        // this leads to, the first File becomes the key certificate chain and the second becomes
        // the private key.
        this(null, trustManagerFactory, certChainFile, keyFile, keyPassword, null, ciphers,
                null,
                config, sessionCacheSize, sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(File certChainFile, File keyFile, String keyPassword,
                                   Iterable<String> ciphers, jd0 cipherFilter, ml config,
                                   long sessionCacheSize,long sessionTimeout) throws SSLException {
        // Neither a trust file nor a trust manager factory is given, and the ml config is
        // converted by the next overload.
        this(null,
                null,
                certChainFile, keyFile, keyPassword, null,
                ciphers, cipherFilter, config,
                sessionCacheSize, sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, TrustManagerFactory trustManagerFactory,
            File keyFile, File keyCertChainFile,
            String keyPassword, KeyManagerFactory keyManagerFactory,
            Iterable<String> ciphers, jd0 cipherFilter, ml config,
            long sessionCacheSize, long sessionTimeout) throws SSLException {
        // Only converts the ml config to o85 with t86.O0; every other argument passes through in
        // the same position.
        this(certChainFile, trustManagerFactory, keyFile, keyCertChainFile, keyPassword, keyManagerFactory, ciphers,
                cipherFilter,
                t86.O0(config),
                sessionCacheSize, sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword,
            TrustManagerFactory trustManagerFactory, Iterable<String> ciphers,
            jd0 cipherFilter, ml config, long sessionCacheSize,
            long sessionTimeout) throws SSLException {
        // Keeps the trust manager factory, passes no trust file and no key manager, and converts
        // the config with t86.O0.
        this(null, trustManagerFactory, certChainFile, keyFile, keyPassword,
                null, ciphers,
                cipherFilter,
                t86.O0(config),
                sessionCacheSize,
                sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, File keyFile, String keyPassword,
            TrustManagerFactory trustManagerFactory, Iterable<String> ciphers, jd0 cipherFilter,
            o85 config, long sessionCacheSize, long
            sessionTimeout) throws SSLException {
        // Same argument mapping as the overload above, but the config is already o85, so no
        // conversion is needed.
        this(null, trustManagerFactory, certChainFile, keyFile, keyPassword, null, ciphers, cipherFilter, config,
                sessionCacheSize, sessionTimeout);
    }

    @Deprecated
    public OpenSslServerSslContext(
            File certChainFile, TrustManagerFactory trustManagerFactory,
            File keyFile, File keyCertChainFile, String keyPassword,
            KeyManagerFactory keyManagerFactory, Iterable<String> ciphers,
            jd0 cipherFilter, o85 config, long sessionCacheSize,
            long sessionTimeout
    ) throws SSLException {
        // Every File-based overload ends here. r67.n0 turns the first File into the trusted
        // certificates and the third File into the key certificate chain. r67.k0 turns the fourth
        // File and the password into the private key. clientAuth is fixed to ef0.NONE, protocols
        // to null, and startTls and OCSP to false.
        this(r67.n0(certChainFile), trustManagerFactory, r67.n0(keyFile), r67.k0(keyCertChainFile, keyPassword),
                keyPassword, keyManagerFactory, ciphers,
                cipherFilter, config,
                sessionCacheSize, sessionTimeout, ef0.NONE, null, false, false);
    }

    public OpenSslServerSslContext(X509Certificate[] trustCertCollection, TrustManagerFactory trustManagerFactory,
                                   X509Certificate[] keyCertChain, PrivateKey key, String keyPassword,
                                   KeyManagerFactory keyManagerFactory, Iterable<String> ciphers,
                                   jd0 cipherFilter,
                                   ml config,
                                   long sessionCacheSize, long sessionTimeout, ef0 clientAuth,
                                   String[] protocols, boolean startTls, boolean enableOcsp) throws SSLException {
        // Converts the ml config to o85 with t86.O0 and passes every other argument through
        // unchanged.
        this(trustCertCollection,
            trustManagerFactory,
            keyCertChain,
            key,
            keyPassword,
            keyManagerFactory,
            ciphers,
            cipherFilter,
            t86.O0(config),
            sessionCacheSize,
            sessionTimeout,
            clientAuth,
            protocols,
            startTls,
            enableOcsp);
    }

    public OpenSslServerSslContext(X509Certificate[] trustCertCollection, TrustManagerFactory trustManagerFactory,
                                   X509Certificate[] keyCertChain, PrivateKey key, String keyPassword,
                                   KeyManagerFactory keyManagerFactory, Iterable<String> ciphers,
                                   jd0 cipherFilter,
                                   o85 config,
                                   long sessionCacheSize, long sessionTimeout, ef0 clientAuth,
                                   String[] protocols, boolean startTls, boolean enableOcsp) throws SSLException {
        // The superclass is built first, from the ciphers, options and key certificate chain. The
        // key and trust material are handled only after that.
        super(ciphers, cipherFilter, config, sessionCacheSize, sessionTimeout,
                1, keyCertChain,
                clientAuth, protocols, startTls, enableOcsp);
        // success becomes true only after both fields are assigned. An exception from e96.S0
        // leaves it false, so the finally block calls release and the exception still propagates.
        boolean success = false;
        try {
            // Passes this object, the inherited c and o fields, and every trust and key input; the
            // result carries the two contexts as a and b.
            e96.c_2 result = e96.S0(this, c,
                    this.o, trustCertCollection, trustManagerFactory, keyCertChain, key,
                    keyPassword, keyManagerFactory);
            sessionContext = result.a;
            certificateContext = result.b;

            success = true;
        } finally {
            // free native resources if the key material could not be set up
            if (!success) {
                release();
            }
        }
    }

    @Override
    public w85 A0() {
        // Returns the certificate context created during construction.
        return certificateContext;
    }


    @Override
    public a95 E0_2() {
        return sessionContext;
    }

    /**
     * The same sessionContext object is returned typed as z85 here, as a95 by E0_2 and as the
     * standard SSLSessionContext by f0, which requires z85 to be a subtype of the other two.
     */
    public z85 getSessionContextView() {
        return sessionContext;
    }

    @Override
    public SSLSessionContext f0() {
        return sessionContext;
    }
}
