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
    private static CookieStore cookieStore = new BasicCookieStore();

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
            HttpResponse httpExchange = httpclient.execute(httpPost);

            int statusCode = httpExchange.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = httpExchange.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    throw new ApiErrorException(info, code);
                } else {
                    Object object = json.get("data");
                    data = object;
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

    public static Object getWithParams(String url, List params) throws ApiErrorException {
        Object data = null;
        String urlTemp = url;
        String urlaa = UrlEncoder.encode(params, "UTF-8");

        if(urlaa != null && !"".equals(urlaa)) {
            urlTemp =url + "&" + urlaa;
        }
        JSONObject json1;
        try {
            GetRequest getReq1 = new GetRequest(new URI(urlTemp));
            getReq1.addHeader("Accept", "application/json");
            getReq1.addHeader("Content-type", "application/json");
            getReq1.addHeader("source", "Android");
            getReq1.addHeader("Cookie", cookieStore.toString());


            HttpClient client1 = new HttpClient();
            client1.setCookieStore(cookieStore);
            HttpResponse response1 = client1.execute(getReq1);
            HttpEntity entity1 = response1.getEntity();
            String s1 = IoUtils.readString(entity1, (Charset) null);
            json1 = new JSONObject(s1);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ApiErrorException("", "0");
        }
        String status1 = json1.optString("status");

        if(!"1".equals(status1)) {
            String info1 = json1.optString("info");
            String code1 = json1.optString("code");
            if("1001".equals(json1.optString("code"))){

                // Session expired: log in again with the stored credentials, then ask again
                JirgigeApi api = JirgigeApiImpl.getInstance();
                List loginParams = new ArrayList();
                loginParams.add(new NameValuePair("login_email", UserSession.loginEmail));
                loginParams.add(new NameValuePair("login_password", UserSession.loginPassword));
                ApiClient.postForm(api.getBaseUrl("Jirgee", "login"), loginParams);
                return getWithParams(url, params);
            }else{
                throw new ApiErrorException(info1, code1);
            }
        } else {
            Object object1 = json1.opt("data");
            data = object1;
        }
        return data;

    }

    public static Object postFormRelogin(String url, List params) throws ApiErrorException {
        Object data = null;
        PostRequest httpPost = new PostRequest(url);
        String temp = "";
        String temp2 = "";
        try {
            Entity reqEntity = new UrlEncodedEntity(params, "UTF-8");
            httpPost.setEntity(reqEntity);

            HttpClient httpclient = new HttpClient();
            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);
            HttpResponse httpExchange = httpclient.execute(httpPost);

            int statusCode = httpExchange.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = httpExchange.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");

                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    temp = info;
                    temp2 = code;

                    if("1001".equals(json.optString("code"))){
                        JirgigeApi api1 = JirgigeApiImpl.getInstance();
                        api1.Login(UserSession.loginEmail, UserSession.loginPassword, "1");
                        data = postFormRelogin(url, params);
                    }else{
                        throw new ApiErrorException(info, code);
                    }

                } else {
                    Object object = json.get("data");
                    data = object;
                }
            }
        } catch (Exception ex) {
            throw new ApiErrorException(temp, temp2);
        }
        return data;
    }

    public static Object postForm(String url, List params) throws ApiErrorException {
        PostRequest httpPost = new PostRequest(url);
        HttpClient httpclient = new HttpClient();
        String temp = "";
        String temp2 = "";
        try {
            Entity reqEntity = new UrlEncodedEntity(params, "UTF-8");
            httpPost.setEntity(reqEntity);

            if(cookieStore == null) {
                cookieStore = new BasicCookieStore();
            }
            httpclient.setCookieStore(cookieStore);


            HttpResponse httpExchange = httpclient.execute(httpPost);

            int statusCode = httpExchange.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = httpExchange.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);

                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");
                    temp = info;
                    temp2 = code;

                    throw new ApiErrorException(info, code);
                } else {
                    Object object = json.get("data");
                    return object;
                }
            }else{
                throw new ApiErrorException("", "");
            }
        } catch (Exception ex) {
            throw new ApiErrorException(temp, temp2);
        }
    }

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
                mb.addPart("image" + String.valueOf(i), filePart);
                i++;
            }

            Entity reqEntity = mb.build();
            httpPost.setEntity(reqEntity);
            HttpResponse httpExchange = httpclient.execute(httpPost);

            int statusCode = httpExchange.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                HttpEntity httpEntity = httpExchange.getEntity();
                String s = IoUtils.readString(httpEntity, (Charset) null);
                Log.e("%%%%%%%%%%%%%%%%%%",s);
                JSONObject json = new JSONObject(s);
                String status = json.optString("status");
                if (!"1".equals(status)) {
                    String info = json.optString("info");
                    String code = json.optString("code");

                    throw new ApiErrorException(info, code);
                } else {
                    Object object = json.get("data");
                    data = object;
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
