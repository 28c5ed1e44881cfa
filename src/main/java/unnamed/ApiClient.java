/*
 * Sends HTTP requests to a JSON API and returns the "data" member of the reply, which must be a
 * JSON object whose "status" is "1" on success; otherwise its "info" and "code" are carried in an
 * ApiErrorException. Every method hands the one static cookie store to each new client it creates,
 * so all calls share it. A reply code of "1001" makes getWithParams and postFormRelogin log in
 * with the credentials held in UserSession and then send the same request again by calling
 * themselves. The form methods URL-encode name-value pairs as UTF-8, and the upload methods send
 * multipart bodies.
 */
package unnamed;

import android.util.Log;

import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.json.JirgigeApiImpl;

import java.io.File;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ApiClient {
    /**
     * Shared by every request method; the post methods create a new store when this is null, while
     * getWithParams uses it without that check.
     */
    private static CookieStore cookieStore = new BasicCookieStore();

    /**
     * Uploads one file as the multipart part "image" next to a fixed "title" text part and returns
     * the reply's "data". A non-200 status or any I/O or JSON failure ends as an ApiErrorException
     * with empty info and code.
     */
    public static Object postWithImage(String url, File file) throws ApiErrorException {
        Object data = null;
        try {
            HttpClient httpclient = new HttpClient();
            PostRequest httpPost = new PostRequest(url);
            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);

            MultipartBuilder mb = MultipartBuilder.create();
            mb.addTextPart("title", "abcd");
            FilePart filePart = new FilePart(file);
            mb.addPart("image", filePart);

            Entity reqEntity = mb.build();
            httpPost.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(httpPost);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = response.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    throw new ApiErrorException(info, code);
                } else {
                    // get throws JSONException when "data" is absent, and the generic catch turns
                    // that into an empty-error ApiErrorException, whereas getWithParams uses opt
                    // and returns null instead.
                    data = json.get("data");
                }
            } else {
                throw new ApiErrorException("", "");
            }
            return data;
        } catch (ApiErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiErrorException("", "");
        }
    }

    /**
     * Sends a GET with the encoded params joined to url by "&", so url is expected to carry a
     * query already: url ".../list?a=1" with params b=2 becomes ".../list?a=1&b=2". The HTTP
     * status is not checked; any body that parses as a JSON object is used.
     */
    public static Object getWithParams(String url, List params) throws ApiErrorException {
        Object data = null;
        String urlTemp = url;
        String query = UrlEncoder.encode(params, "UTF-8");

        // When encoding yields null or an empty string, the url is sent unchanged.
        if(query != null && !"".equals(query)) {
            urlTemp =url + "&" + query;
        }
        JSONObject json;
        try {
            GetRequest request = new GetRequest(new URI(urlTemp));
            request.addHeader("Accept", "application/json");
            request.addHeader("Content-type", "application/json");
            request.addHeader("source", "Android");
            request.addHeader("Cookie", cookieStore.toString());


            HttpClient client = new HttpClient();
            client.setCookieStore(cookieStore);
            HttpResponse response = client.execute(request);
            HttpEntity entity = response.getEntity();
            String s = IoUtils.readString(entity, (Charset) null);
            json = new JSONObject(s);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Network and parse failures here are reported with code "0", unlike the post methods,
            // which use an empty code.
            throw new ApiErrorException("", "0");
        }
        String status = json.optString("status");

        if(!"1".equals(status)) {
            String info = json.optString("info");
            String code = json.optString("code");
            // A failed login throws out of postForm and no retry happens. The retry re-encodes the
            // original params from scratch, and each further "1001" reply leads to another login
            // and another call.
            if("1001".equals(json.optString("code"))){

                // Session expired: log in again with the stored credentials, then ask again
                JirgigeApi api = JirgigeApiImpl.getInstance();
                List loginParams = new ArrayList();
                loginParams.add(new NameValuePair("login_email", UserSession.loginEmail));
                loginParams.add(new NameValuePair("login_password", UserSession.loginPassword));
                ApiClient.postForm(api.getBaseUrl("Jirgee", "login"), loginParams);
                return getWithParams(url, params);
            }else{
                throw new ApiErrorException(info, code);
            }
        } else {
            // opt gives null when "data" is missing, so a success reply without data returns null
            // rather than failing.
            data = json.opt("data");
        }
        return data;

    }

    /**
     * Posts a URL-encoded form and returns "data". On code "1001" it logs in through the API
     * instance with the stored credentials and "1", then posts again and returns that result. A
     * non-200 status neither parses nor throws, so the method returns null.
     */
    public static Object postFormRelogin(String url, List params) throws ApiErrorException {
        Object data = null;
        PostRequest httpPost = new PostRequest(url);
        String errorInfo = "";
        String errorCode = "";
        try {
            Entity reqEntity = new UrlEncodedEntity(params, "UTF-8");
            httpPost.setEntity(reqEntity);

            HttpClient httpclient = new HttpClient();
            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);
            HttpResponse response = httpclient.execute(httpPost);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = response.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");

                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    // Saved before throwing because the catch-all below replaces every exception,
                    // including any from the login or the retried post, with one built from these
                    // values; a failed retry therefore surfaces with this reply's info and code
                    // "1001".
                    errorInfo = info;
                    errorCode = code;

                    if("1001".equals(json.optString("code"))){
                        JirgigeApi api1 = JirgigeApiImpl.getInstance();
                        api1.Login(UserSession.loginEmail, UserSession.loginPassword, "1");
                        data = postFormRelogin(url, params);
                    }else{
                        throw new ApiErrorException(info, code);
                    }

                } else {
                    data = json.get("data");
                }
            }
        } catch (Exception ex) {
            throw new ApiErrorException(errorInfo, errorCode);
        }
        return data;
    }

    /**
     * Posts a URL-encoded form and returns "data" without any re-login; getWithParams relies on it
     * to send the login request.
     */
    public static Object postForm(String url, List params) throws ApiErrorException {
        PostRequest httpPost = new PostRequest(url);
        HttpClient httpclient = new HttpClient();
        String errorInfo = "";
        String errorCode = "";
        try {
            Entity reqEntity = new UrlEncodedEntity(params, "UTF-8");
            httpPost.setEntity(reqEntity);

            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);


            HttpResponse response = httpclient.execute(httpPost);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = response.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);

                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    // Kept outside the throw so the catch-all, which wraps this exception again,
                    // still reports the server's message and code.
                    errorInfo = info;
                    errorCode = code;

                    throw new ApiErrorException(info, code);
                } else {
                    return json.get("data");
                }
            }else{
                throw new ApiErrorException("", "");
            }
        } catch (Exception ex) {
            // Failures that happen before a reply is parsed, and non-200 statuses, leave both
            // strings empty.
            throw new ApiErrorException(errorInfo, errorCode);
        }
    }

    /**
     * Uploads each File in images as its own multipart part beside the fixed "title" part. An
     * element that is not a File causes a ClassCastException, reported as an empty-error
     * ApiErrorException; an empty list sends only the title.
     */
    public static Object postImages(String url, List images) throws ApiErrorException {
        Object data = null;
        try {
            HttpClient httpclient = new HttpClient();
            PostRequest httpPost = new PostRequest(url);
            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);

            MultipartBuilder mb = MultipartBuilder.create();
            mb.addTextPart("title", "abcd");
            int i = 0;
            for (Object object : images) {
                File file = (File) object;
                FilePart filePart = new FilePart(file);
                // Parts are numbered from zero in list order, so three files become "image0",
                // "image1" and "image2".
                mb.addPart("image" + String.valueOf(i), filePart);
                i++;
            }

            Entity reqEntity = mb.build();
            httpPost.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(httpPost);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = response.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                // Writes the raw reply body to the log at error level before parsing.
                Log.e("%%%%%%%%%%%%%%%%%%",s);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");

                    throw new ApiErrorException(info, code);
                } else {
                    data = json.get("data");
                }
            } else {
                throw new ApiErrorException("", "");
            }
            return data;
        } catch (ApiErrorException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiErrorException("", "");
        }
    }
}
