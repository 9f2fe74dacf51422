/*
 * Network and storage helpers behind the screens. The stored type from TypePreferences decides
 * which host is handled: 3 means YouTube, served through a remote links service, and values below
 * 3 mean dailymotion, served by VideoExtractor. fetchVersionInfo relies on getCountryIso, which
 * prefers the SIM's country and falls back to an IP lookup. Every network call goes through
 * httpGet, and most failures are swallowed and come back as null or an empty list.
 */
package com.welnolin.besttu4downloader.helpers;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.dortaria.vid9downloader.a.UpdateInfo;
import com.dortaria.vid9downloader.a.VideoOption;
import com.extractor.VideoExtractor;
import com.extractor.VideoStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class NetUtils {
    /**
     * Returns null when the request fails; the answer is lowercased, so "US" becomes "us".
     */
    public static String fetchCountryCode() {
        String str = null;
        try {
            str = httpGet("http://ipinfo.io/country").toLowerCase();
        } catch (Exception ignored) {
        }
        return str;
    }

    public static String extractVideoUrl(Context context, String url) {
        // The type picks the branch: below 3, an address containing dailymotion is returned
        // unchanged; with 3, the matched YouTube link or null is returned; in every other case the
        // result is null. For example, type 2 with a YouTube address gives null.
        int type = new TypePreferences(context).getType();
        if (type > 2 || !url.contains("dailymotion")) {
            if (type != 3) {
                url = null;
            } else {
                // The pattern needs an 11-character id after youtu.be/ or a youtube.com path, and
                // it skips a match that sits inside an HTML attribute or link text; group()
                // returns the whole match, including any trailing query characters.
                Matcher matcher = Pattern.compile("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*", Pattern.CASE_INSENSITIVE).matcher(url);
                if (matcher.find()) {
                    url = matcher.group();
                } else {
                    url = null;
                }
            }
        }
        return url;
    }

    public static String extractVideoId(String str) {
        // Returns the text between "watch?v=" and "&list=", or up to the end when there is no
        // list; without "watch?v=" the input comes back whole. For example, "watch?v=abc&list=L"
        // gives "abc".
        int indexOf = str.indexOf("watch?v=");
        int indexOf2 = str.indexOf("&list=");
        return indexOf != -1 ? indexOf2 != -1 ? str.substring(indexOf + "watch?v=".length(), indexOf2) : str.substring(indexOf + "watch?v=".length(), str.length()) : str;
    }

    private static List toLinkList(List<VideoStream> list) {
        // Each VideoStream becomes a VideoOption of its quality and URL, kept in the same order.
        List links = new ArrayList();
        for (VideoStream stream : list) {
            links.add(new VideoOption(stream.getQuality(), stream.getUrl()));
        }
        return links;
    }

    public static void openDownloads(Context context) {
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        context.startActivity(intent);
    }

    public static void enqueueDownload(Context context, String title, String url) {
        // Null or empty addresses are ignored silently, and any failure while queuing, such as a
        // title refused by getDownloadFile, is logged rather than thrown.
        if (url != null && url.length() != 0) {
            try {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDestinationUri(Uri.fromFile(getDownloadFile(title)));
                request.setTitle(title);
                request.setDescription(title);
                downloadManager.enqueue(request);
            } catch (Exception exception) {
                exception.printStackTrace();
                DebugLogger.log("error: " + exception.getMessage());
            }
        }
    }

    public static int getVersionCode(Context context) {
        // Falls back to 1 when the package cannot be found.
        int i = 1;
        try {
            i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return i;
    }

    public static final String httpGet(String url) throws Exception {
        BufferedReader bufferedReader = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet();
            httpGet.setURI(new URI(url));
            HttpResponse response = httpClient.execute(httpGet);
            bufferedReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            // Lines are joined without their line breaks, so a multi-line body comes back as one
            // line.
            StringBuffer stringBuffer = new StringBuffer("");
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
            }
            bufferedReader.close();
            return stringBuffer.toString();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static List fetchLinks(Context context, String url) {
        // The list starts empty, so an unmatched host or an early failure returns an empty list
        // rather than null; a parse failure partway through keeps the entries read so far.
        List linkList = new ArrayList();
        int type = new TypePreferences(context).getType();
        try {
            if (type == 3 && url.contains("youtube")) {
                // The page address is URL-encoded as the link parameter, and the reply must be a
                // JSON array of objects with "quality" and "url".
                JSONArray jsonArray = new JSONArray(httpGet("http://service.example/links/index.php?link=" + URLEncoder.encode(url, "UTF-8")));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    linkList.add(new VideoOption(jsonObject.getString("quality"), jsonObject.getString("url")));
                }
            } else if (type < 3 && url.contains("dailymotion")) {
                linkList = toLinkList(VideoExtractor.getStreams(url));
            }
        } catch (Exception e) {
        }
        return linkList;
    }

    public static File getDownloadFile(String str) {
        File file = new File(Environment.getExternalStorageDirectory(), "Tube Downloader");
        if (!file.exists()) {
            file.mkdir();
        }
        // Path separators become underscores so a title stays inside the folder, for example "a/b"
        // becomes "a_b"; "." and ".." are refused because they would name the folder itself or its
        // parent.
        String name = str.replace('/', '_').replace('\\', '_');
        if (name.equals(".") || name.equals("..")) {
            throw new IllegalArgumentException("Invalid file name: " + str);
        }
        return new File(file, name);
    }

    public static boolean isSimReady(Context context) {
        // Only SIM_STATE_READY counts; absent, locked and unknown SIMs all return false.
        switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
            case TelephonyManager.SIM_STATE_READY:
                return true;
            default:
                return false;
        }
    }

    public static String getCountryIso(Context context) {
        // The SIM country avoids a network call; without a ready SIM the IP lookup is used, and it
        // may return null.
        if (isSimReady(context)) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        }
        return fetchCountryCode();
    }

    public static UpdateInfo fetchVersionInfo(Context context) {
        // A null country is formatted as the text "null".
        String format = String.format("https://service.example/config/index.php?country_code=%s", getCountryIso(context));
        UpdateInfo versionInfo = null;
        try {
            // A failed request or a missing key gives null, which SplashVersionTask then ignores.
            JSONObject jsonObject = new JSONObject(httpGet(format));
            versionInfo = new UpdateInfo(jsonObject.getInt("version"), jsonObject.getString("package"), jsonObject.getString("message"), jsonObject.getString("link"), jsonObject.getInt("type"));
        } catch (Exception e) {
        }
        return versionInfo;
    }
}
