// Stand-in for youtubeExtractor (at.huber.youtubeExtractor) YouTubeExtractor: resolves a video id to media files
// in the folder named by the system property "youtube.extractor.dir"; without folder or files the result is null.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.io.File;
import java.util.Arrays;

/**
 * Resolves a YouTube link off the main thread and reports on it through
 * {@link #onExtractionComplete(SparseArray, VideoMeta)}.
 * <p>
 * The video id is the link's "v=" value (or its last path part). The files of id "abc" in the
 * folder are "abc-&lt;height&gt;.&lt;ext&gt;" for video (e.g. "abc-720.mp4") and "abc.&lt;ext&gt;"
 * for audio only (e.g. "abc.m4a", height -1). Each becomes a {@link YtFile} with the file's
 * "file:" URL, keyed by a running itag in file name order.
 */
public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    /**
     * System property naming the folder of the media files.
     */
    public static final String FOLDER_PROPERTY = "youtube.extractor.dir";

    public YouTubeExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        execute(youtubeLink);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... links) {
        String folder = System.getProperty(FOLDER_PROPERTY);
        if (folder == null || links[0] == null) {
            return null;
        }
        String link = links[0];
        int v = link.indexOf("v=");
        String id = v >= 0 ? link.substring(v + 2) : link.substring(link.lastIndexOf('/') + 1);
        int end = id.indexOf('&');
        if (end >= 0) {
            id = id.substring(0, end);
        }
        File[] files = new File(folder).listFiles();
        if (id.isEmpty() || files == null) {
            return null;
        }
        Arrays.sort(files);
        SparseArray<YtFile> ytFiles = new SparseArray<>();
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (!file.isFile() || dot < 0) {
                continue;
            }
            String base = name.substring(0, dot);
            int height;
            if (base.equals(id)) {
                height = -1;
            } else if (base.startsWith(id + "-") && base.substring(id.length() + 1).matches("\\d+")) {
                height = Integer.parseInt(base.substring(id.length() + 1));
            } else {
                continue;
            }
            int itag = ytFiles.size() + 1;
            ytFiles.put(itag, new YtFile(new Format(itag, name.substring(dot + 1), height), file.toURI().toString()));
        }
        return ytFiles.size() == 0 ? null : ytFiles;
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        onExtractionComplete(ytFiles, ytFiles == null ? null : new VideoMeta());
    }
}
