package unnamed;

/** Event bus message: the detail page's favourite button was tapped; favorite: like (true) or unlike. */
public class FavoriteEvent {

    public final boolean favorite;

    public FavoriteEvent(boolean favorite) {
        this.favorite = favorite;
    }
}
