/*
 * Builds the app-wide object graph for Hilt: Firebase entry points, one shared SessionPrefs, the
 * app's configuration and screen data, and the repositories, services and use cases built on them.
 * Most providers take what other providers supply as parameters. Firestore and SessionPrefs feed
 * the course, subject and class repositories, ProductApi feeds the product, purchase, card and
 * OXXO use cases, and AppConfig feeds the screens' success intents and several use cases. Only
 * sessionPrefs is scoped; every other provider runs again on each injection and returns a new
 * object. Services built inside a provider, such as ActivationService or UserRepositoryImpl, are
 * not bound on their own, so each use case gets its own instance.
 */
package com.elvevo.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing.service.OrderApi
import app.classtime.UserAccessUseCase
import app.data.remote.user.UserRepositoryImpl
import app.billing.service.ProductApi
import app.billing.service.ReferenceApi
import app.domain.card.validation.CardValidator
import app.pay.firebase.FirebaseOrderRepository
import app.pay.firebase.FirebaseReferenceRepository
import app.payment.card.process.ProcessCardPaymentUseCase
import app.payment.oxxo.reference.OxxoUseCaseDependencies
import app.purchase.confirmation.GetOrderConfirmationUseCase
import pay.service.TokenizeCardService
import pay.service.ProcessCardService
import pay.service.ZenveNexService
import app.data.remote.ChatRepository
import app.domain.product.ProductUseCase
import app.pay.firebase.FirebaseProductRepository
import app.purchase.activate.ActivatePurchaseUseCase
import app.purchase.promo.PromoCountdown
import app.purchase.promo.PromoCountdownImpl
import pay.service.ActivationService
import app.data.remote.ClassRepository
import app.data.remote.CourseRepository
import app.data.remote.SubjectRepository
import app.data.remote.UserTypeRepository
import app.season.SeasonRepository
import app.seasons.repository.impl.SeasonRepositoryImpl
import app.prefs.SessionPrefs
import com.elvevo.MainActivity
import com.elvevo.R
import com.elvevo.auth.data.model.AuthConfig
import com.elvevo.core.data.model.AppConfig
import com.elvevo.onboarding.data.model.CoverViewData
import com.elvevo.onboarding.data.model.NameViewData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's singletons: Firebase, the session preferences, the app's configuration and the
 * repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** Opens MainActivity at the destination whose deep link is [uri]. */
    private fun open(context: Context, uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri), context, MainActivity::class.java)

    /**
     * Not scoped, but getInstance returns the default FirebaseApp's single instance, so every
     * injection still gets the same FirebaseAuth; the four providers below work the same way.
     */
    @Provides
    fun auth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    fun firestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    fun database(): FirebaseDatabase = FirebaseDatabase.getInstance()

    @Provides
    fun functions(): FirebaseFunctions = FirebaseFunctions.getInstance()

    @Provides
    fun crashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * The one singleton here: every repository and use case shares this SessionPrefs, backed by
     * the private "session" preferences file, so all of them see the same stored values.
     */
    @Provides
    @Singleton
    fun sessionPrefs(@ApplicationContext context: Context) =
        SessionPrefs(context.getSharedPreferences("session", Context.MODE_PRIVATE))

    /**
     * Rebuilt on each injection, so each consumer gets its own AppConfig and Intents. The three
     * intents are explicit: each targets MainActivity with ACTION_VIEW and a deep-link URI.
     * Building them starts nothing until one is passed to startActivity.
     */
    @Provides
    fun appConfig(@ApplicationContext context: Context) = AppConfig(
        name = context.getString(R.string.app_name),
        school = "elvevo",
        coverImage = R.drawable.logo,
        universityLogo = R.drawable.logo,
        sendToHome = open(context, "elvevo://home"),
        sendToStart = open(context, "elvevo://start"),
        sendToChooseUniversity = open(context, "elvevo://universities?navigateTo=back"),
    )

    /**
     * Both navigations are given as URIs only, with null intents, unlike the name and auth screens
     * below.
     */
    @Provides
    fun coverViewData() = CoverViewData(
        logo = R.drawable.logo,
        title = R.string.cover_title,
        subtitle = R.string.cover_subtitle,
        firstNavigationIntent = null,
        firstNavigationUri = Uri.parse("elvevo://universities"),
        secondNavigationIntent = null,
        secondNavigationUri = Uri.parse("elvevo://login"),
    )

    /**
     * On success the name screen reuses AppConfig's home intent, with no URI; authConfig does the
     * same for sign-in.
     */
    @Provides
    fun nameViewData(appConfig: AppConfig) = NameViewData(onSuccessIntent = appConfig.sendToHome, onSuccessUri = null)

    @Provides
    fun authConfig(appConfig: AppConfig) = AuthConfig(onSuccessIntent = appConfig.sendToHome, onSuccessUri = null)

    /**
     * The three Firestore repositories take the shared SessionPrefs, and ChatRepository takes it
     * together with the Realtime Database instead.
     */
    @Provides
    fun courseRepository(prefs: SessionPrefs, firestore: FirebaseFirestore) = CourseRepository(prefs, firestore)

    @Provides
    fun subjectRepository(prefs: SessionPrefs, firestore: FirebaseFirestore) = SubjectRepository(prefs, firestore)

    @Provides
    fun classRepository(prefs: SessionPrefs, firestore: FirebaseFirestore) = ClassRepository(prefs, firestore)

    @Provides
    fun chatRepository(prefs: SessionPrefs, database: FirebaseDatabase) = ChatRepository(prefs, database)

    @Provides
    fun seasonRepository(firestore: FirebaseFirestore): SeasonRepository = SeasonRepositoryImpl(firestore)

    @Provides
    fun productApi(firestore: FirebaseFirestore): ProductApi = FirebaseProductRepository(firestore)

    @Provides
    fun productUseCase(productApi: ProductApi) = ProductUseCase(productApi)

    /** The regular product, and the promo one offered in the day after the first session. */
    @Provides
    fun promoCountdown(prefs: SessionPrefs): PromoCountdown = PromoCountdownImpl(prefs, "GENIO", "GENIO_PROMO")

    /**
     * ActivationService is created here around Functions and Crashlytics rather than injected, so
     * each ActivatePurchaseUseCase gets a fresh one; ProcessCardService and ZenveNexService below
     * follow the same pattern.
     */
    @Provides
    fun activatePurchaseUseCase(productApi: ProductApi, prefs: SessionPrefs, functions: FirebaseFunctions, crashlytics: FirebaseCrashlytics, appConfig: AppConfig) =
        ActivatePurchaseUseCase(productApi, prefs, ActivationService(functions, crashlytics), appConfig)

    @Provides
    fun tokenizeCardService() = TokenizeCardService()

    @Provides
    fun cardValidator() = CardValidator()

    @Provides
    fun processCardPaymentUseCase(productApi: ProductApi, functions: FirebaseFunctions, crashlytics: FirebaseCrashlytics, prefs: SessionPrefs, appConfig: AppConfig) =
        ProcessCardPaymentUseCase(productApi, ProcessCardService(functions, crashlytics), prefs, appConfig)

    @Provides
    fun orderApi(firestore: FirebaseFirestore, crashlytics: FirebaseCrashlytics): OrderApi = FirebaseOrderRepository(firestore, crashlytics)

    @Provides
    fun getOrderConfirmationUseCase(orderApi: OrderApi) = GetOrderConfirmationUseCase(orderApi)

    /**
     * Bundles what the OXXO flow needs: a new FirebaseReferenceRepository passed as ReferenceApi,
     * the shared ProductApi and SessionPrefs, a ZenveNexService and AppConfig.
     */
    @Provides
    fun oxxoDependencies(firestore: FirebaseFirestore, crashlytics: FirebaseCrashlytics, productApi: ProductApi, prefs: SessionPrefs, functions: FirebaseFunctions, appConfig: AppConfig) =
        OxxoUseCaseDependencies(FirebaseReferenceRepository(firestore, crashlytics) as ReferenceApi, productApi, prefs, ZenveNexService(functions, crashlytics), appConfig)

    /**
     * UserRepositoryImpl is built per injection from all of Firebase plus AppConfig and wrapped at
     * once, so no other consumer sees the same repository.
     */
    @Provides
    fun userAccessUseCase(crashlytics: FirebaseCrashlytics, firestore: FirebaseFirestore, database: FirebaseDatabase, appConfig: AppConfig, auth: FirebaseAuth) =
        UserAccessUseCase(UserRepositoryImpl(crashlytics, firestore, database, appConfig, auth))

    @Provides
    fun userTypeRepository(firestore: FirebaseFirestore) = UserTypeRepository(firestore)
}
