package getintouch;

import sources.ChatTitleSource;
import vc.ChatListSource;

/** The get-in-touch screen as its presenter sees it: title, message, the contact and social lists, and the contact actions. */
public interface PassengerGetInTouchView {
    void callPhone(String phoneNumber);

    void openUrl(String url);

    void sendEmail(String email, String subject, String body);

    ChatTitleSource getTitleView();

    ChatTitleSource getMessageView();

    ChatListSource getItemsList();

    ChatListSource getSocialsList();
}
