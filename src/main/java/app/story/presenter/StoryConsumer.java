/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer for the story presenter's
 * subscriptions. accept forwards each value and requires a non-null result.
 */
package app.story.presenter;

public final class StoryConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public StoryConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override // t.c.x.c
    public final void accept(Object value) {
        Object obj = this.function.invoke(value);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "invoke(...)");
    }
}
