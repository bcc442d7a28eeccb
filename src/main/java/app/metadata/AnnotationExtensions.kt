/*
 * Bundles a protobuf extension registry with the generated extensions that read annotation data
 * from Kotlin metadata messages for classes, constructors, functions, properties, fields, getters,
 * enum entries, types, value parameters and type parameters. Each extension is tied to the message
 * type it extends and yields a list of Annotation messages, except propertyValue, which yields one
 * Argument.Value. Extension fields are decoded during parsing only for extensions registered in
 * the registry that is passed in, and these extension objects then read the parsed values back
 * from each message. The class is open and holds only these values, each assigned once in init and
 * never changed.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite as e_2
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ConstructorProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package as PackageProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto

open class AnnotationExtensions(
    extensionRegistry: e_2,
    packageId: GeneratedExtension<PackageProto, Int>,
    classAnnotations: GeneratedExtension<ClassProto, List<AnnotationProto>>,
    constructorAnnotations: GeneratedExtension<ConstructorProto, List<AnnotationProto>>,
    functionAnnotations: GeneratedExtension<FunctionProto, List<AnnotationProto>>,
    propertyAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    fieldAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    propertyGetterAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>,
    enumEntryAnnotations: GeneratedExtension<EnumEntryProto, List<AnnotationProto>>,
    propertyValue: GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value>,
    typeAnnotations: GeneratedExtension<TypeProto, List<AnnotationProto>>,
    parameterAnnotations: GeneratedExtension<ValueParameterProto, List<AnnotationProto>>,
    typeParameterAnnotations: GeneratedExtension<TypeParameterProto, List<AnnotationProto>>
) {
    /**
     * Registry handed to the metadata parser; it decides which extension fields are decoded rather
     * than kept as unknown fields.
     */
    val extensionRegistry: e_2
    val classAnnotations: GeneratedExtension<ClassProto, List<AnnotationProto>>
    val constructorAnnotations: GeneratedExtension<ConstructorProto, List<AnnotationProto>>
    val functionAnnotations: GeneratedExtension<FunctionProto, List<AnnotationProto>>
    /**
     * This and the next two extensions all extend the Property message but are separate extension
     * objects for the property, its backing field and its getter, so swapping them would attach
     * annotations to the wrong target.
     */
    val propertyAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>
    val fieldAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>
    val propertyGetterAnnotations: GeneratedExtension<PropertyProto, List<AnnotationProto>>
    val enumEntryAnnotations: GeneratedExtension<EnumEntryProto, List<AnnotationProto>>
    /**
     * Unlike the other extensions, this one yields a single Argument.Value for a property rather
     * than a list of annotations.
     */
    val propertyValue: GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value>
    val typeAnnotations: GeneratedExtension<TypeProto, List<AnnotationProto>>
    val parameterAnnotations: GeneratedExtension<ValueParameterProto, List<AnnotationProto>>
    val typeParameterAnnotations: GeneratedExtension<TypeParameterProto, List<AnnotationProto>>

    /**
     * Plain assignment with no checks; each field keeps the exact object passed to the
     * constructor.
     */
    init {
        this.extensionRegistry = extensionRegistry
        this.classAnnotations = classAnnotations
        this.constructorAnnotations = constructorAnnotations
        this.functionAnnotations = functionAnnotations
        this.propertyAnnotations = propertyAnnotations
        this.fieldAnnotations = fieldAnnotations
        this.propertyGetterAnnotations = propertyGetterAnnotations
        this.enumEntryAnnotations = enumEntryAnnotations
        this.propertyValue = propertyValue
        this.typeAnnotations = typeAnnotations
        this.parameterAnnotations = parameterAnnotations
        this.typeParameterAnnotations = typeParameterAnnotations
    }
}
