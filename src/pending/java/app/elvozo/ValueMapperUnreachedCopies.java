// The constructor of ValueMapper (app.elvozo) that only PlacesScreenPresenter calls; nothing constructs
// PlacesScreenPresenter (no new PlacesScreenPresenter(...) anywhere), so it never runs. Kept verbatim, out of the build.
// Also apply kinds 8 to 26: the only ValueMapper(8) to ValueMapper(26) are in PlacesScreenPresenter, which nothing
// constructs (they read CustomerMainActivity fields this version lacks).
package app.elvozo;

import app.places.PlacesScreenPresenter;
import com.lanviren.taxi.customer.view.CustomerMainActivity;

final class ValueMapperUnreachedCopies {
    int kind;

    // Mapper from a place list item to its selection event.
    public ValueMapper(PlacesScreenPresenter presenter) {
        // The presenter is not stored; this constructor only fixes the kind at 27.
        kind = 27;
    }

    public final Object apply(Object obj) {
            switch (kind) {
                // Kinds 8 to 26 each return the value held by one field of a CustomerMainActivity.
                case 8:
                    return ((CustomerMainActivity) obj).verticalButtonImageFour.getValue();

                case 9:
                    return ((CustomerMainActivity) obj).viewBinder1.getValue();

                case 17:
                    return ((CustomerMainActivity) obj).verticalButtonImageThree.getValue();

                case 10:
                    return ((CustomerMainActivity) obj).primaryButton.getValue();

                case 11:
                    return ((CustomerMainActivity) obj).rideTitleText.getValue();

                case 25:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperFour.getValue();

                case 26:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextThree.getValue();

                case 24:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextFour.getValue();

                case 19:
                    return ((CustomerMainActivity) obj).textBinder2.getValue();

                case 12:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperOne.getValue();

                case 18:
                    return ((CustomerMainActivity) obj).verticalButtonTitleThree.getValue();

                case 16:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperTwo.getValue();

                case 22:
                    return ((CustomerMainActivity) obj).verticalButtonWrapperThree.getValue();

                case 14:
                    return ((CustomerMainActivity) obj).viewBinder2.getValue();

                case 23:
                    return ((CustomerMainActivity) obj).verticalButtonTitleFour.getValue();

                case 15:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextOne.getValue();

                case 21:
                    return ((CustomerMainActivity) obj).verticalButtonTitleTextTwo.getValue();

                case 13:
                    return ((CustomerMainActivity) obj).baseView.getValue();

                case 20:
                    return ((CustomerMainActivity) obj).textBinder3.getValue();

            }
            return null;
        }
}
