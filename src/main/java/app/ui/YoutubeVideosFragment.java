package app.ui;

public class YoutubeVideosFragment {
}
