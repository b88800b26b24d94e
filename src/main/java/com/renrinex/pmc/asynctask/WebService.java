/*
 * Sends JSON, multipart and GET requests to the PMC service through Apache HttpClient and returns
 * the response body as text. It is used as a lazily created singleton. Most methods build a fresh
 * client through ExSSLSocketFactory.getHttpsClient, which registers an https scheme on port 443
 * backed by a TLS context. They then apply 40 second timeouts and set headers that vary by method:
 * JSON content type, the device IMEI or a token. Every call stores its client in httpClient, and
 * each POST stores its request in httpPost, so cancelRequest acts only on the latest ones. JSON
 * POST and GET methods pass I/O exceptions to the caller and return null for non-200 statuses,
 * apart from the web-API-token variant, which returns a 401 body. The multipart methods log
 * exceptions and return null.
 */
package com.renrinex.pmc.asynctask;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WebService {

    // declarations

    // Client and request aborted by cancelRequest
    // HTTP Client
    public HttpClient httpClient = null;

    /**
     * Latest POST request of any method; read by cancelRequest to abort it.
     */
    HttpPost httpPost = null;

    // Instance object for Singleton Design pattern
    private static WebService instance;

    // constructor
    public WebService() {

    }


    // Get Instance Method of Singleton Design pattern
    public static WebService getInstance() {
        // Created on the first call; later calls return the same object, so its httpClient and
        // httpPost fields are shared by all callers.
        if (instance == null) {
            instance = new WebService();
        }
        return instance;
    }

    /**
     * Posts the JSON body to the url; returns the response text on HTTP 200, otherwise null
     *
     * @throws IOException
     * @throws ClientProtocolException
     */
    public String sendRequest(String json, String url) throws ClientProtocolException, IOException {

        // getHttpsClient returns null if TLS setup fails, and then the getParams call below throws
        // NullPointerException, which reaches the caller.
        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());

        HttpPost httpPost = this.httpPost = new HttpPost(url);

        StringEntity entity = new StringEntity(json, "UTF-8");

        // This sets a process-wide system property, so it stays in effect for every later request
        // in the process, not just this one.
        System.setProperty("http.keepAlive", "false");

        httpPost.setEntity(entity);

        httpPost.setHeader("Accept", "application/json; charset=utf-8");

        httpPost.setHeader("Content-type", "application/json");
        // The IMEI value is looked up again on each call using the application context.
        httpPost.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(PMCApplication.getContext()));

        HttpParams httpParameters = mClient.getParams();

        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        int timeoutConnection = 40000;
        // This timeout is the wait for a connection from the manager's pool; the two lines below
        // set the connect and read timeouts, each 40000 ms, which is 40 seconds.
        ConnManagerParams.setTimeout(httpParameters, timeoutConnection);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        InputStream is = null;
        try {
            HttpResponse response = mClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();

            int statusCode = response.getStatusLine().getStatusCode();

            // getEntity can be null for a response without a body; no body is read then.
            if (resEntity == null) {
                // A 200 reply with no body returns an empty string so callers can tell success
                // from failure (null); SyncPMCLogsAsync treats this empty string as a wrong
                // response because its length is not above 4.
                return statusCode == 200 ? "" : null;
            }
            is = resEntity.getContent();

            String result = null;

            if (statusCode == 200) {

                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                result = writer.toString();

            } else {
                // A non-200 body is still read in full so it can be logged together with the URL;
                // the method then returns null.
                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                PLog.e("Response",writer.toString()+"\n"+url);
                result = null;
            }

            // The finally block closes the stream again with closeQuietly, which ignores errors;
            // that covers exception paths where this line is never reached.
            is.close();

            return result;
        } finally {
            IOUtils.closeQuietly(is);
            // Each call builds its own connection manager, so shutting it down on every path
            // releases this call's connections without affecting other calls.
            mClient.getConnectionManager().shutdown();
        }

    }

    /**
     * Same flow as sendRequest, plus a Token header carrying the token exactly as passed, with no
     * prefix.
     */
    public String sendRequestwithToken(String json, String url, String token) throws ClientProtocolException, IOException {

        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());

        HttpPost httpPost = this.httpPost = new HttpPost(url);

        StringEntity entity = new StringEntity(json, "UTF-8");

        System.setProperty("http.keepAlive", "false");

        httpPost.setEntity(entity);

        httpPost.setHeader("Accept", "application/json; charset=utf-8");
        httpPost.setHeader("Token", token);
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(PMCApplication.getContext()));

        HttpParams httpParameters = mClient.getParams();

        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        int timeoutConnection = 40000;
        ConnManagerParams.setTimeout(httpParameters, timeoutConnection);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        InputStream is = null;
        try {
            HttpResponse response = mClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();

            int statusCode = response.getStatusLine().getStatusCode();

            if (resEntity == null) {
                return statusCode == 200 ? "" : null;
            }
            is = resEntity.getContent();

            String result = null;

            if (statusCode == 200) {

                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                result = writer.toString();

            } else {
                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                PLog.e("Response",writer.toString()+"\n"+url);
                result = null;
            }

            is.close();

            return result;
        } finally {
            IOUtils.closeQuietly(is);
            mClient.getConnectionManager().shutdown();
        }

    }

    /**
     * Headers, timeouts and result handling match sendRequest exactly; nothing in this method
     * touches content encoding.
     */
    public String sendRequestWithoutGzip(String json, String url) throws ClientProtocolException, IOException {

        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());

        HttpPost httpPost = this.httpPost = new HttpPost(url);

        StringEntity entity = new StringEntity(json, "UTF-8");

        System.setProperty("http.keepAlive", "false");

        httpPost.setEntity(entity);

        httpPost.setHeader("Accept", "application/json; charset=utf-8");
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(PMCApplication.getContext()));

        HttpParams httpParameters = mClient.getParams();

        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        int timeoutConnection = 40000;
        ConnManagerParams.setTimeout(httpParameters, timeoutConnection);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        InputStream is = null;
        try {
            HttpResponse response = mClient.execute(httpPost);
            HttpEntity resEntity = response.getEntity();

            int statusCode = response.getStatusLine().getStatusCode();

            if (resEntity == null) {
                return statusCode == 200 ? "" : null;
            }
            is = resEntity.getContent();

            String result = null;

            if (statusCode == 200) {

                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                result = writer.toString();

            } else {
                StringWriter writer = new StringWriter();
                IOUtils.copy(is, writer);
                PLog.e("Response",writer.toString()+"\n"+url);
                result = null;
            }

            is.close();

            return result;
        } finally {
            IOUtils.closeQuietly(is);
            mClient.getConnectionManager().shutdown();
        }

    }

    /**
     * To get response from server in a string when you send get request
     *
     * @param url
     * @return string is the response of request
     * @throws ClientProtocolException
     * @throws IOException
     */
    public String sendGetRequest(String url) throws ClientProtocolException, IOException {

        // The same connect and read timeouts as the POST methods are applied here.
        HttpGet httpGet = new HttpGet(url);
        // No pool timeout is set for GET requests, only the connect and read timeouts below; the
        // client is stored in httpClient, but httpPost is left unchanged.
        httpGet.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(PMCApplication.getContext()));
        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());
        HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 40000);
        HttpConnectionParams.setSoTimeout(mClient.getParams(), 40000);
        HttpResponse response = mClient.execute(httpGet);
        int statusCode = response.getStatusLine().getStatusCode();

        // A 200 reply with no body gives an empty string, the same as the POST methods.
        if (response.getEntity() == null) {
            return statusCode == 200 ? "" : null;
        }
        InputStream is = response.getEntity().getContent();

        String result = null;

        // A non-200 body is neither read nor logged, and null is returned.
        if (statusCode == 200) {
            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer);
            result = writer.toString();
        }
        is.close();

        return result;
    }

    /**
     * Same as the single-argument GET, plus a Token header carrying the token as passed.
     */
    public String sendGetRequest(String url, String token) throws ClientProtocolException, IOException {

        HttpGet httpGet = new HttpGet(url);
        httpGet.setHeader("Token", token);
        httpGet.setHeader("IMEI", UtilDeclarations.getDeviceIMEIMultiple(PMCApplication.getContext()));
        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());
        HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 40000);
        HttpConnectionParams.setSoTimeout(mClient.getParams(), 40000);
        HttpResponse response = mClient.execute(httpGet);
        int statusCode = response.getStatusLine().getStatusCode();

        if (response.getEntity() == null) {
            return statusCode == 200 ? "" : null;
        }
        InputStream is = response.getEntity().getContent();

        String result = null;

        if (statusCode == 200) {
            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer);
            result = writer.toString();
        }
        is.close();

        return result;
    }

    /**
     * Unlike the other methods, this uses a plain DefaultHttpClient built from its own params and
     * does not call getHttpsClient, so https goes through the library's default scheme registry.
     */
    public String sendRequestMultipart(MultipartEntity multipartEntity, String url) {

        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        BasicHttpParams httpParameters = new BasicHttpParams();

        int timeoutConnection = 40000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpPost httpPost = this.httpPost = new HttpPost(url);

        httpPost.setEntity(multipartEntity);

        AbstractHttpClient mClient = new DefaultHttpClient(httpParameters);
        httpClient = mClient;
        mClient.setParams(httpParameters);

        InputStream is = null;
        String result = null;
        try {

            // Execute the request
            HttpResponse response = mClient.execute(httpPost);
            // If the response has no entity, getContent below throws NullPointerException; the
            // generic catch handles it and null is returned.
            HttpEntity resEntity = response.getEntity();

            int statusCode = response.getStatusLine().getStatusCode();
            is = resEntity.getContent();

            if (statusCode == 200) {
                // The single-argument IOUtils.toString decodes with the platform default charset.
                result = IOUtils.toString(is);
            } else {
                // A non-200 body is read and discarded before the stream is closed.
                IOUtils.toString(is);
            }

            is.close();
        } catch (SocketException ex) {
            // Every catch branch only logs, so any failure leaves result null for the caller.
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (SocketTimeoutException ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } finally {
            // Aborting first releases the request's connection even when the body was not fully
            // read; the manager is then shut down.
            httpPost.abort();
            mClient.getConnectionManager().shutdown();
        }

        return result;

    }

    /**
     * Sends the multipart body with a Token header of "bearer " plus the token; no IMEI or
     * content-type header is set, and no pool timeout is set.
     */
    public String sendRequestMultipartwithWebApiToken(MultipartEntity multipartEntity, String url, String mToken) {

        HttpClient mHttpClient = null;

        HttpPost mHttpPost = null;

        mHttpClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());
        // If getHttpsClient returned null, this throws NullPointerException before the try block,
        // so the exception reaches the caller instead of being logged.
        HttpParams httpParameters = mHttpClient.getParams();


        int timeoutConnection = 40000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);


        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        mHttpPost = httpPost = new HttpPost(url);

        mHttpPost.setEntity(multipartEntity);

        mHttpPost.setHeader("Token", "bearer " + mToken);

        InputStream mInputStream = null;

        String mResponseText = null;

        try {

            // Execute the request
            HttpResponse mResponse = mHttpClient.execute(mHttpPost);
            HttpEntity mResponsceEntity = mResponse.getEntity();

            int mStatusCode = mResponse.getStatusLine().getStatusCode();
            mInputStream = mResponsceEntity.getContent();

            if (mStatusCode == 200) {
                mResponseText = IOUtils.toString(mInputStream);
            } else if (mStatusCode == 401) {
                // A 401 body is passed back only if it contains that denial phrase; for example, a
                // 401 with any other text returns null.
                String deniedText = IOUtils.toString(mInputStream);

                // Only an authorization denial is handed back to the caller
                if (deniedText.contains("Authorization has been denied for this request"))
                    mResponseText = deniedText;
            } else {
                IOUtils.toString(mInputStream);
            }

            mInputStream.close();

        } catch (SocketException ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (SocketTimeoutException ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (IOException ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            PLog.e("** WebServices **", ex);
        } finally {
            mHttpPost.abort();
            if (mHttpClient != null)
                mHttpClient.getConnectionManager().shutdown();
        }

        return mResponseText;

    }

    /**
     * Sends the bearer token in a header named "authorisation" and sends no IMEI; exceptions reach
     * the caller, and there is no finally block here.
     */
    public String sendRequestwithWebApiToken(String json, String url, String mToken) throws ClientProtocolException, IOException {

        HttpClient mClient = httpClient = ExSSLSocketFactory.getHttpsClient(new DefaultHttpClient());

        HttpPost httpPost = this.httpPost = new HttpPost(url);

        StringEntity entity = new StringEntity(json, "UTF-8");

        System.setProperty("http.keepAlive", "false");

        httpPost.setEntity(entity);

        httpPost.setHeader("Accept", "application/json; charset=utf-8");
        httpPost.setHeader("Content-type", "application/json");
        httpPost.setHeader("authorisation", "bearer " + mToken);

        HttpParams httpParameters = mClient.getParams();

        // Set the timeout in milliseconds until a connection is established.
        // The default value is zero, that means the timeout is not used.
        int timeoutConnection = 40000;
        ConnManagerParams.setTimeout(httpParameters, timeoutConnection);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 40000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        HttpResponse response = mClient.execute(httpPost);
        HttpEntity resEntity = response.getEntity();

        int statusCode = response.getStatusLine().getStatusCode();

        // A reply with no entity makes this line throw NullPointerException to the caller, unlike
        // sendRequest, which returns "" or null.
        InputStream is = resEntity.getContent();

        String result = null;

        if (statusCode == 200) {

            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer);
            result = writer.toString();

        } else if (statusCode == 401) {
            // The full 401 body is returned without the phrase check the multipart variant
            // applies, so callers get text back on both 200 and 401.
            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer);
            result = writer.toString();
        } else {
            StringWriter writer = new StringWriter();
            IOUtils.copy(is, writer);
            PLog.e("Response",writer.toString()+"\n"+url);
            result = null;
        }

        is.close();

        return result;

    }


    /**
     * Cancel the request which is in progress
     */
    public void cancelRequest() {
        // Aborting the stored POST makes a thread blocked in execute fail with an exception; GET
        // requests are never stored in httpPost, so for them only the client shutdown applies.
        try {
            if (httpPost != null)
                httpPost.abort();
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            PLog.e("** WebServices **", e);
        }
    }

    // Method to execute HTTP Request with HTTPS
    public static class ExSSLSocketFactory extends SSLSocketFactory {
        /**
         * Default TLS context used by the first constructor; the second constructor replaces it
         * with the context passed in.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public ExSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // Validate server certificates against the given trust store (system default when null)
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(truststore);

            sslContext.init(null, tmf.getTrustManagers(), null);
        }

        public ExSSLSocketFactory(SSLContext context) throws KeyManagementException, NoSuchAlgorithmException,
                KeyStoreException, UnrecoverableKeyException {
            // The cast selects the KeyStore overload of the superclass constructor; sockets then
            // come from the given context through the overrides below.
            super((KeyStore) null);
            sslContext = context;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
                UnknownHostException {
            // Layers TLS over an already connected plain socket using the stored context rather
            // than the superclass's own.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket from the stored context, which the connection manager
            // connects afterwards.
            return sslContext.getSocketFactory().createSocket();
        }

        public static HttpClient getHttpsClient(HttpClient client) {
            try {
                // Default trust managers validate the server certificate chain
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Passing nulls makes the context use the platform default key and trust managers
                // and the default random source.
                sslContext.init(null, null, null);
                SSLSocketFactory sslFactory = new ExSSLSocketFactory(sslContext);
                // The host name must match a name in the certificate, and a wildcard may cover
                // more than one subdomain level.
                sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                ClientConnectionManager ccm = client.getConnectionManager();
                SchemeRegistry sr = ccm.getSchemeRegistry();
                // Registering on the given client's registry replaces its https entry; the
                // returned client shares that connection manager and params object, so callers
                // changing getParams modify that same object.
                sr.register(new Scheme("https", sslFactory, 443));
                return new DefaultHttpClient(ccm, client.getParams());
            } catch (Exception ex) {
                PLog.e("** WebServices **", ex);
                // On any setup failure the error is logged and null is returned; every caller in
                // this class dereferences the result.
                return null;
            }
        }
    }
}
