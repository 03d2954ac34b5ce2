package app.chats.fragment;

public class TokenSuccessListener implements c.d.b.c.j.g_2 {
    public final ChatsFragment owner;

    public TokenSuccessListener(ChatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object res) {
        String newToken = ((c.d.d.x.a_2) res).a();
        this.owner.requestViewModel.updateToken(newToken);
    }
}
