package app.callbacks;

public class DeveloperOptionBinding {
}
