/*
 * Network, download and device helpers. extractVideoUrl and fetchVideoOptions branch on the stored
 * type setting: type 3 handles YouTube links, and type 2 or less handles Dailymotion links through
 * VideoExtractor. fetchUpdateInfo builds its request from getCountryCode, which prefers the SIM's
 * country and otherwise makes an IP lookup through downloadText. enqueueDownload hands files to
 * the system DownloadManager and places them with getDownloadFile.
 */
package com.dortaria.vid9downloader.a;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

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

public class NetworkUtils {

    public static String fetchCountryCode() {
        // Stays null if the request fails or throws, so callers must accept a null code.
        String code = null;
        try {
            code = downloadText("http://ipinfo.io/country").toLowerCase();
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Returns the link unchanged for a Dailymotion link when type is 2 or less, the first YouTube
     * URL found in it when type is 3, and null in every other case, such as a YouTube link under
     * type 2.
     */
    public static String extractVideoUrl(Context context, String link) {
        AppPreferences appPreferences = new AppPreferences(context);
        if (appPreferences.getType() <= 2 && link.contains("dailymotion")) {
            return link;
        }
        if (appPreferences.getType() == 3) {
            String url = link;
            // Matches a YouTube watch or short link, case-insensitively
            Matcher matcher = Pattern.compile("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*", Pattern.CASE_INSENSITIVE).matcher(url);
            // find takes the first match anywhere in the text. group returns the whole matched URL
            // with its trailing query characters, not just the 11-character id captured in group
            // 1.
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return null;
    }

    /**
     * Returns the text between "watch?v=" and "&list=", or up to the end when there is no list
     * part; input without "watch?v=" comes back unchanged. Example: ".../watch?v=abc&list=xyz"
     * gives "abc".
     */
    public static String extractVideoId(String url) {
        int index1 = url.indexOf("watch?v=");
        int index2 = url.indexOf("&list=");
        if (index1 != -1) {
            if (index2 != -1) {
                return url.substring(index1 + "watch?v=".length(), index2);
            }
            return url.substring(index1 + "watch?v=".length(), url.length());
        }
        return url;
    }

    private static List toVideoOptions(List<VideoStream> streams) {
        List<VideoOption> options = new ArrayList<VideoOption>();
        for (VideoStream stream : streams) {
            options.add(new VideoOption(stream.getQuality(), stream.getUrl()));
        }
        return options;
    }

    public static void openDownloads(Context context) {
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        context.startActivity(intent);
    }

    /**
     * Returns early for a null or empty URL. The title is also the file name. Any failure,
     * including a name rejected by checkDownloadLocation, is logged and nothing is queued.
     */
    public static void enqueueDownload(Context context, String title, String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationUri(Uri.fromFile(getDownloadFile(title)));
            request.setTitle(title);
            request.setDescription(title);
            manager.enqueue(request);
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.log("error: " + exception.getMessage());
        }
    }

    /**
     * Falls back to 1 when the package info cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Reads the whole body as UTF-8 and joins the lines with their breaks removed, so "a\nb"
     * becomes "ab". Any failure, checked or not, is rethrown through sneakyThrow, although the
     * method declares no exceptions.
     */
    public static final String downloadText(String url) {
        try {
            BufferedReader reader = null;
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet();
                httpGet.setURI(new URI(url));
                HttpResponse response = httpClient.execute(httpGet);
                reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
                StringBuffer stringBuffer = new StringBuffer("");
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuffer.append(line);
                }
                reader.close();
                return stringBuffer.toString();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Never returns null: a type and link that match no source, or a failed request, give an empty
     * list. Under type 3, a link containing "youtube" is sent URL-encoded to a backend that
     * returns a JSON array of quality and url objects. If parsing fails partway, the entries added
     * so far are kept.
     */
    public static List fetchVideoOptions(Context context, String link) {
        List options = new ArrayList<VideoOption>();
        int type = new AppPreferences(context).getType();
        try {
            if (type == 3 && link.contains("youtube")) {
                JSONArray array = new JSONArray(downloadText("http://backend.example/tubemote/index.php?link=" + URLEncoder.encode(link, "UTF-8")));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    options.add(new VideoOption(json.getString("quality"), json.getString("url")));
                }
            } else if (type < 3 && link.contains("dailymotion")) {
                options = toVideoOptions(VideoExtractor.getStreams(link));
            }
        } catch (Exception e) {
        }
        return options;
    }

    /**
     * Creates the download folder on external storage if it is missing, without checking whether
     * mkdir worked, and then validates the name.
     */
    public static File getDownloadFile(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "Tube Downloader");
        if (!file.exists()) {
            file.mkdir();
        }
        File target = new File(file, name);
        checkDownloadLocation(target, file, name);
        return target;
    }

    /**
     * Accepts a name only if its canonical parent is the storage root or the download folder.
     * Example: "clip.mp4" passes, "sub/clip.mp4" is rejected, and "../clip.mp4" resolves into the
     * storage root and passes. An IOException while resolving the paths also becomes an
     * IllegalArgumentException.
     */
    private static void checkDownloadLocation(File target, File folder, String name) {
        try {
            File parent = target.getCanonicalFile().getParentFile();
            File base = Environment.getExternalStorageDirectory().getCanonicalFile();
            if (parent == null || !(parent.equals(base) || parent.equals(folder.getCanonicalFile()))) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + name, e);
        }
    }

    /**
     * Returns true only for SIM_STATE_READY; absent, locked or unknown states give false.
     */
    public static boolean isSimReady(Context context) {
        switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
            case TelephonyManager.SIM_STATE_READY:
                return true;
            default:
                return false;
        }
    }

    public static String getCountryCode(Context context) {
        if (isSimReady(context)) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        }
        // The IP lookup can return null when offline.
        return fetchCountryCode();
    }

    public static UpdateInfo fetchUpdateInfo(Context context) {
        // A null country code is formatted as the literal text "null".
        String format = String.format("https://backend.example/tubedownloaderv3/index.php?country_code=%s", getCountryCode(context));
        try {
            JSONObject json = new JSONObject(downloadText(format));
            // Bad JSON, a missing key or a network failure returns null, and SplashUpdateTask
            // ignores null.
            return new UpdateInfo(json.getInt("version"), json.getString("package"), json.getString("message"), json.getString("link"), json.getInt("type"));
        } catch (Exception e) {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast is unchecked at run time, so the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
