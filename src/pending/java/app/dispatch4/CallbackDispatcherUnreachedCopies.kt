package app.dispatch4
import accounts.AccountMapper
import android.content.res.ColorStateList
import android.widget.ImageView
import app.message.Money as ApiMoney
import api.ApiPlacesResponse
import icons.OptionsPresenter
import events.OptionItem
import options.OptionItemView
import screens.OptionRowView
import screens.PriceView
import app.theme.MetricsFactory as Theme
import app.collections.Lists
import signup.SignUpPresenter


// Kind branches of CallbackDispatcher that no code constructs; kept verbatim, out of the build.
// (Kind 15, bind 0 and the bind default call helpers no file holds: cp.g_2, glide c_2.o, i0.f_2; the BiFunction
// apply kr.a_2.)
object CallbackDispatcherUnreachedCopies {
    // kind 15 (apply_2)
        15 ->
        {
            val mapper = target as AccountMapper
            val response = value as ApiPlacesResponse
            val address = response.address
            // Each place is mapped individually and paired with the response address.
            val list = Lists.mapItems(response.places, cp.g_2(mapper, 4))
            ListResult(address, list)
        }
    // kind 0 (bind)
            0 ->
            {
                val presenter = target as DetailsPresenter
                val price = item as ApiMoney
                val label = (view as PriceView).priceLabel
                val settings = presenter.formatters
                val text = com.bumptech.glide.c_2.o(price, null, settings.settings())
                label.showText(text)
            }
    // kind else (bind, default branch)
            else ->
            {
                val presenter = target as OptionsPresenter
                val option = item as OptionItem
                val optionView = view as OptionItemView
                val key = i0.f_2.n0(option.key)
                val picture = presenter.pictures.pictureFor(key)
                val row = (optionView as OptionRowView)
                row.iconCell.showPicture(picture)
                val selected = option.selected
                val ownerRow = row.iconCell.owner as OptionRowView
                val cellView = row.iconCell.view
                val provider = Theme.provider
                val context = (cellView as ImageView).context
                val theme = provider.forContext(context)
                // A selected option gets palette color 1 and the check mark. An unselected one
                // gets the normal icon color and no check mark.
                val color = if (selected)
                {
                    theme.palette().color(1)
                }
                else theme.iconColors.normal
                ownerRow.iconView.setImageTintList(ColorStateList.valueOf(color))

                ownerRow.checkMark.setVisible(selected)
            }
    // BiFunction apply (no kind that is built is used as a BiFunction)
    // The result is sorted by key 7 descending, then key 8 ascending, then key 9 descending. An
    // empty Optional passes a null location to the wrapped function.
    @Suppress("UNCHECKED_CAST")
    override fun apply(items: Any, location: Any): Any = ((target as BiFunction<Any?, Any?, Any?>).apply((items as List<*>).stream(), (location as Optional<*>).orElse(null) as Location2?) as Stream<Any?>)

            .sorted(Comparator
                            .comparing(kr.a_2(7) as Function<Any?, Comparable<Any>>, Comparator.reverseOrder())
                            .thenComparing(kr.a_2(8) as Function<Any?, Comparable<Any>>)
                            .thenComparing(kr.a_2(9) as Function<Any?, Comparable<Any>>, Comparator.reverseOrder())
                   )

            .collect(Collectors.toList())
    // kind else (apply_2, the sign-up branch; no SignUpPresenter exists)
        else ->
        {
            val presenter = target as SignUpPresenter
            val form = value as EmailForm
            val repository = presenter.profileRepository
            val email = form.email
            val name = form.name
            val password = form.password
            // Profile data is loaded from the repository source, and the form's email, name and
            // password are applied to it before the repository handler runs.
            val source = repository.source.load()
            val first = ps.i_2.f
            val maybe = com.bumptech.glide.d_2.o(h60.m_2(1, source, first))
            val second = ps.i_2.i
            val mapped = com.bumptech.glide.d_2.o(w_2(maybe, second, 1)).g(ps.k(email, name, password))
            val handler = ps.j_2(repository, 1)
            val result = com.bumptech.glide.d_2.o(w_2(mapped, handler, 1)).c(ok.b_2()).h(ok.b_2())
            result
        }
}
