// Stand-in for youtubeExtractor (at.huber.youtubeExtractor) Format: the kind of one media file.
package at.huber.youtubeExtractor;

public class Format {

    private final int itag;
    private final String ext;
    private final int height;

    Format(int itag, String ext, int height) {
        this.itag = itag;
        this.ext = ext;
        this.height = height;
    }

    public int getItag() {
        return itag;
    }

    /**
     * File extension without the dot, e.g. "mp4" or "m4a".
     */
    public String getExt() {
        return ext;
    }

    /**
     * Video height in pixels, -1 for audio only.
     */
    public int getHeight() {
        return height;
    }
}
