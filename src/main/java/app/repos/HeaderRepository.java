package app.repos;

/** Source of the wallet screen's header texts (such as the selected place). */
public interface HeaderRepository {
}
