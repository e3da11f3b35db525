package app.adapter;

public class StudyMaterialAdapter {
}
