package app.binding;

public class YoutubeClassBinding {
}
