// Part of the Firebase stand-ins: maps stored data (maps, lists, numbers, strings, booleans,
// Timestamps) to the app's model classes and back, through their bean getters, setters and
// public fields, the way Firebase's own mappers name properties (getX/isX/setX give "x").
package com.google.firebase.standin

import com.google.firebase.Timestamp
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

object ObjectMapper {

    /** Turns a model object into stored data: maps, lists and plain values. */
    fun toData(value: Any?): Any? = when (value) {
        // Arrays become lists and map keys become strings in this stub, while Firestore's mapper
        // throws on arrays and on maps whose keys are not strings.
        null, is String, is Boolean, is Timestamp -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k.toString(), toData(v)) } }
        is Iterable<*> -> value.map { toData(it) }
        is Array<*> -> value.map { toData(it) }
        else -> beanToMap(value)
    }

    /**
     * Exclude is the only annotation read here, while Firestore's mapper also renames or fills
     * properties through annotations such as PropertyName and DocumentId.
     */
    private fun beanToMap(bean: Any): Map<String, Any?> {
        val data = LinkedHashMap<String, Any?>()
        for (method in bean.javaClass.methods) {
            val name = getterProperty(method) ?: continue
            if (isExcluded(method)) continue
            data[name] = toData(method.invoke(bean))
        }
        for (field in bean.javaClass.fields) {
            if (!Modifier.isStatic(field.modifiers) && !data.containsKey(field.name)) data[field.name] = toData(field.get(bean))
        }
        return data
    }

    private fun isExcluded(method: Method) = method.annotations.any { it.annotationClass.java.simpleName == "Exclude" }

    private fun getterProperty(method: Method): String? {
        if (Modifier.isStatic(method.modifiers) || method.parameterCount != 0 || method.declaringClass == Any::class.java) return null
        val name = method.name
        return when {
            name.startsWith("get") && name.length > 3 && name != "getClass" -> decapitalize(name.substring(3))
            name.startsWith("is") && name.length > 2 && method.returnType in booleanTypes -> decapitalize(name.substring(2))
            else -> null
        }
    }

    private val booleanTypes = setOf(Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType)

    private fun decapitalize(name: String) = name[0].toLowerCase() + name.substring(1)

    /** Reads stored data as an object of the given class, or null for no data. */
    @Suppress("UNCHECKED_CAST")
    fun <T> toObject(data: Any?, type: Class<T>): T? = convert(data, type) as T?

    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is WildcardType -> convert(value, type.upperBounds[0])
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    Map::class.java.isAssignableFrom(raw) -> HashMap<String, Any?>().apply {
                        (value as Map<*, *>).forEach { (k, v) -> put(k.toString(), convert(v, type.actualTypeArguments[1])) }
                    }
                    Collection::class.java.isAssignableFrom(raw) ->
                        ArrayList((value as Iterable<*>).map { convert(it, type.actualTypeArguments[0]) })
                    else -> convert(value, raw)
                }
            }
            is Class<*> -> convertToClass(value, type)
            else -> value
        }
    }

    private fun convertToClass(value: Any, type: Class<*>): Any? = when (type) {
        Any::class.java -> value
        String::class.java -> value as? String ?: throw IllegalArgumentException("Expected a String but got $value")
        // A Long outside the Int range wraps without an error in this stub, while Firestore's
        // mapper throws.
        Int::class.java, Int::class.javaObjectType -> (value as Number).toInt()
        Long::class.java, Long::class.javaObjectType -> (value as Number).toLong()
        Double::class.java, Double::class.javaObjectType -> (value as Number).toDouble()
        Float::class.java, Float::class.javaObjectType -> (value as Number).toFloat()
        Boolean::class.java, Boolean::class.javaObjectType -> value as Boolean
        Timestamp::class.java -> if (value is Date) Timestamp(value) else value as Timestamp
        Date::class.java -> if (value is Timestamp) value.toDate() else value as Date
        else -> when {
            type.isEnum -> type.enumConstants.first { (it as Enum<*>).name == value }
            Map::class.java.isAssignableFrom(type) -> HashMap(value as Map<*, *>)
            Collection::class.java.isAssignableFrom(type) -> ArrayList(value as Collection<*>)
            value is Map<*, *> -> mapToBean(value, type)
            else -> throw IllegalArgumentException("Cannot map $value to ${type.name}")
        }
    }

    private fun mapToBean(data: Map<*, *>, type: Class<*>): Any {
        val constructor = type.getDeclaredConstructor().apply { isAccessible = true }
        val bean = constructor.newInstance()
        val setters = type.methods.filter { it.name.startsWith("set") && it.name.length > 3 && it.parameterCount == 1 }
            .associateBy { decapitalize(it.name.substring(3)) }
        for ((key, value) in data) {
            val name = key.toString()
            val setter = setters[name]
            if (setter != null) {
                val converted = convert(value, setter.genericParameterTypes[0])
                if (converted != null || !setter.parameterTypes[0].isPrimitive) setter.invoke(bean, converted)
                continue
            }
            // Like Firebase's mapper, a property without a setter is written to its field, which is
            // how read-only Kotlin properties are filled.
            val field = generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }?.apply { isAccessible = true } ?: continue
            val converted = convert(value, field.genericType)
            if (converted != null || !field.type.isPrimitive) field.set(bean, converted)
        }
        return bean
    }

    /** Orders stored values: nulls, booleans, numbers, Timestamps, strings, then the rest. */
    fun compare(a: Any?, b: Any?): Int {
        // Lists, maps and other values share the last rank and compare as equal, and numbers are
        // compared as doubles. Firestore ranks arrays before maps, compares them element by
        // element, and compares large longs exactly.
        fun rank(v: Any?) = when (v) {
            null -> 0; is Boolean -> 1; is Number -> 2; is Timestamp -> 3; is String -> 4; else -> 5
        }
        val byRank = rank(a).compareTo(rank(b))
        if (byRank != 0) return byRank
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }

    /** Equality of stored values, with numbers compared by value. */
    fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
}
