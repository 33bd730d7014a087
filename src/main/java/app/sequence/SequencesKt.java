/*
 * Static facade over sequence helpers. Each method passes its arguments unchanged to
 * SequenceBuilder, SequenceSources or SequenceOperations and returns the result, adding no logic
 * of its own. The annotations carry only Kotlin metadata for callers.
 */
package app.sequence;

import function.BuilderAction;
import function.UnaryFunction;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.BuilderInference;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class SequencesKt extends SequenceOperations {
    @SinceKotlin(version = "1.3")
    @NotNull
    public static Sequence buildSequence(@BuilderInference @NotNull BuilderAction builderAction){
        return SequenceBuilder.buildSequence(builderAction);
    }


    @NotNull
    public static Sequence asSequence(@NotNull Iterator iterator){
        return SequenceSources.asSequence(iterator);
    }
    @NotNull
    public static Iterable asIterable(@NotNull Sequence receiver){
        return SequenceOperations.asIterable(receiver);
    }
    @NotNull
    public static  Sequence drop(@NotNull  Sequence receiver, int n){
        return SequenceOperations.drop(receiver,n);
    }
    /**
     * All nine arguments, including mask and marker, are forwarded as given, and any IOException
     * from the underlying call reaches the caller.
     */
    public static String joinToString(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, UnaryFunction transform,int mask, Object marker ) throws IOException {
        return SequenceOperations.joinToString(receiver, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
    @NotNull
    public static Sequence filter(@NotNull Sequence receiver, @NotNull UnaryFunction predicate) {
        return SequenceOperations.filter(receiver,predicate);

    }
    @NotNull
    public static List toList(@NotNull Sequence receiver){
        return SequenceOperations.toList(receiver);
    }



}
