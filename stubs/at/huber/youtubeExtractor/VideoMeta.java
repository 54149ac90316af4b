// Stand-in for youtubeExtractor (at.huber.youtubeExtractor) VideoMeta: details of the resolved video (none are read).
package at.huber.youtubeExtractor;

public class VideoMeta {

    VideoMeta() {
    }
}
