/*
 * Builds TLS helpers. The no-arg getSSLSocketFactory trusts a server chain that the platform
 * accepts or, failing that, one that chains to a certificate bundled in the app's assets. The
 * stream overload trusts only the certificate it is given. getInputStream loads the bundled
 * certificate, and getHostnameVerifier delegates to the platform default verifier.
 */
package net.selladex;

import com.valsavan.base.app.App;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

	private static TrustManager[] createTrustManagers() {
		try {
			TrustManagerFactory defaultTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore loads the platform's default trusted certificates.
			defaultTmf.init((KeyStore) null);
			final X509TrustManager platformTrust = findX509TrustManager(defaultTmf.getTrustManagers());
			X509TrustManager bundled = null;
			InputStream is = getInputStream();
			// If the asset could not be opened, only platform trust applies.
			if (is != null) {
				CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
				Certificate cer;
				try {
					cer = cerFactory.generateCertificate(is);
				} finally {
					// The stream is closed even when parsing fails.
					is.close();
				}
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// load(null, null) creates an empty in-memory store that then holds just the
				// bundled certificate.
				keyStore.load(null, null);
				keyStore.setCertificateEntry("ca", cer);
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(keyStore);
				bundled = findX509TrustManager(tmf.getTrustManagers());
			}
			final X509TrustManager bundledTrust = bundled;
			return new TrustManager[]{new X509TrustManager() {
				@Override
				public X509Certificate[] getAcceptedIssuers() {
					// Advertises only the platform issuers, not the bundled one.
					return platformTrust.getAcceptedIssuers();
				}

				@Override
				public void checkClientTrusted(X509Certificate[] arg0, String arg1)
						throws CertificateException {
					platformTrust.checkClientTrusted(arg0, arg1);
				}

				@Override
				public void checkServerTrusted(X509Certificate[] arg0, String arg1)
						throws CertificateException {
					// The platform check runs first. Only its CertificateException falls through
					// to the bundled certificate, whose own failure propagates to the TLS
					// handshake.
					try {
						platformTrust.checkServerTrusted(arg0, arg1);
					} catch (CertificateException e) {
						if (bundledTrust == null) {
							throw e;
						}
						bundledTrust.checkServerTrusted(arg0, arg1);
					}
				}
			}};
		} catch (Exception e) {
			// Any setup failure, including a missing X509TrustManager, surfaces as
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
		for (TrustManager tm : trustManagers) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	public static HostnameVerifier getHostnameVerifier() {
		final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		return new HostnameVerifier() {

			@Override
			public boolean verify(String arg0, SSLSession arg1) {
				return defaultVerifier.verify(arg0, arg1);
			}

		};
	}

	public static SSLSocketFactory getSSLSocketFactory(InputStream inputStream) {

		SSLContext sslContext = null;
		try {
			//创建X.509格式的CertificateFactory
			CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
			Certificate cer;
			try {
				//获得证书
				cer = cerFactory.generateCertificate(inputStream);
			} finally {
				// A null stream throws here or during parsing, and the catch below turns that into
				// a null return.
				inputStream.close();
			}
			//创建一个默认类型的KeyStore，存储我们信任的证书
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
			//将证书作为信任的证书放入到keyStore
			keyStore.setCertificateEntry("ca", cer);
			//创建一个默认类型的TrustManagerFactory
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			//用我们之前的keyStore实例初始化TrustManagerFactory,这样tmf就会信任keyStore中的证书
			tmf.init(keyStore);
			//创建SSL类型的SSLContext对象
			sslContext = SSLContext.getInstance("SSL");
			//用上面得到的trustManagers初始化SSLContext，这样sslContext就会信任keyStore中的证书
			sslContext.init(null, tmf.getTrustManagers(), null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers must handle null, because every failure is printed and yields no factory.
		return sslContext != null ? sslContext.getSocketFactory() : null;
	}

	public static InputStream getInputStream() {
		// Returns null when the asset is missing or unreadable; otherwise the caller owns and must
		// close the stream.
		InputStream is = null;
		try {
			is = App.instance.getAssets().open("yunshun56.com.crt");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	public static SSLSocketFactory getSSLSocketFactory() {
		try {
			SSLContext sslContext = SSLContext.getInstance("SSL");
			// A new SecureRandom seeds the context, and each call builds fresh trust managers,
			// reopening the asset.
			sslContext.init(null, createTrustManagers(),
					new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (Exception e) {
			// The IllegalStateException from createTrustManagers arrives here wrapped again in a
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

}
