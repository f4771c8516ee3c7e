/*
 * Sets the parts of a changed copy of a function declaration one call at a time, then makes the
 * declaration with build. Each with and copy method returns a CopyBuilder, so calls chain.
 */
package app.declarations;
import descriptors.DescriptorRef;

import java.util.List;

import app.annotations.Annotations;
import app.metadata.h0_2;
import app.names.Name;
import app.types.TypeMapping;
import app.typesystem.TypeRef;

/** Builds a changed copy of a function declaration: each with/copy call sets one part; build makes it. */
public interface CopyBuilder {
    CopyBuilder withParameters(h0_2 parameters);

    CopyBuilder withArguments(List<?> parameters);

    CopyBuilder withModality(Modality modality);

    CopyBuilder withName(Name name);

    CopyBuilder withKind(MemberKind kind);

    CopyBuilder withTypeMapper(TypeMapping typeMapper);

    CopyBuilder withNoPosition();

    CopyBuilder withOwner(DescriptorRef owner);

    CopyBuilder withReturnType(TypeRef type);

    CopyBuilder withDefaultUserData();

    CopyBuilder withVisibility(Visibility visibility);

    CopyBuilder withAdditionalAnnotations(Annotations additionalAnnotations);

    CopyBuilder copyForSubstitution();

    CopyBuilder copy();

    CopyBuilder copyWithSource();

    CopyBuilder copyWithoutReceiver();

    /**
     * Makes the declaration from the parts set through the earlier calls.
     */
    FunctionDeclaration build();
}
