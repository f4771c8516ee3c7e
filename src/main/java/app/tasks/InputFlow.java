package app.tasks;

// A screen flow whose input streams the function adapters map.
public interface InputFlow {}
