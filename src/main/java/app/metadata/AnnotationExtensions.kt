package app.metadata

import kotlin.reflect.jvm.internal.impl.protobuf.e_2
import kotlin.reflect.jvm.internal.impl.protobuf.g_2
import proto.AnnotationProto
import proto.ClassProto
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.PackageProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto

/**
 * Holds one protobuf extension per annotated element kind, used when decoding annotations from
 * metadata. Properties get four separate extensions (annotations, field, getter and constant
 * value), so each target keeps its own annotation list.
 */
open class AnnotationExtensions(
    extensionRegistry: e_2,
    packageId: g_2.f_2<PackageProto, Int>,
    classAnnotations: g_2.f_2<ClassProto, List<AnnotationProto>>,
    constructorAnnotations: g_2.f_2<ConstructorProto, List<AnnotationProto>>,
    functionAnnotations: g_2.f_2<FunctionProto, List<AnnotationProto>>,
    propertyAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>,
    fieldAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>,
    propertyGetterAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>,
    enumEntryAnnotations: g_2.f_2<EnumEntryProto, List<AnnotationProto>>,
    propertyValue: g_2.f_2<PropertyProto, AnnotationProto.Argument.Value>,
    typeAnnotations: g_2.f_2<TypeProto, List<AnnotationProto>>,
    parameterAnnotations: g_2.f_2<ValueParameterProto, List<AnnotationProto>>,
    typeParameterAnnotations: g_2.f_2<TypeParameterProto, List<AnnotationProto>>
) {
    /**
     * Protobuf only parses an extension registered in the registry it decodes with, so every
     * extension below has to be registered in it.
     */
    val extensionRegistry: e_2
    val classAnnotations: g_2.f_2<ClassProto, List<AnnotationProto>>
    val constructorAnnotations: g_2.f_2<ConstructorProto, List<AnnotationProto>>
    val functionAnnotations: g_2.f_2<FunctionProto, List<AnnotationProto>>
    val propertyAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>
    val fieldAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>
    val propertyGetterAnnotations: g_2.f_2<PropertyProto, List<AnnotationProto>>
    val enumEntryAnnotations: g_2.f_2<EnumEntryProto, List<AnnotationProto>>
    /**
     * This is the only extension that holds a single argument value instead of an annotation list.
     */
    val propertyValue: g_2.f_2<PropertyProto, AnnotationProto.Argument.Value>
    val typeAnnotations: g_2.f_2<TypeProto, List<AnnotationProto>>
    val parameterAnnotations: g_2.f_2<ValueParameterProto, List<AnnotationProto>>
    val typeParameterAnnotations: g_2.f_2<TypeParameterProto, List<AnnotationProto>>

    /**
     * Each field is assigned once here and never reassigned, so an instance is fixed after
     * construction.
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
