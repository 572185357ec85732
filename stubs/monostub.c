/*
 * Stand-in for the Mono for Android runtime's native half. mono.android.Runtime.bind gives each
 * native method that a registration lists one libffi closure built from its JNI signature; the
 * closure boxes the arguments and hands the call to mono.android.Runtime.call, whose result (or
 * pending exception) goes back to the Java caller.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	ffi_cif cif;
	ffi_type **types;
	char *kinds;	/* I, Z or L (any object) for each argument */
	int count;
	char result;	/* V or an object */
	jstring name, signature;
} binding;

static jclass runtime, object, integer, boolean;
static jmethodID call, integer_of, boolean_of;

static void forward (ffi_cif *cif, void *result, void **args, void *data)
{
	binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobjectArray boxed = (*env)->NewObjectArray (env, b->count, object, NULL);
	for (int i = 0; i < b->count; i++) {
		void *arg = args [i + 2];
		jobject value = b->kinds [i] == 'I' ? (*env)->CallStaticObjectMethod (env, integer, integer_of, *(jint *) arg)
			: b->kinds [i] == 'Z' ? (*env)->CallStaticObjectMethod (env, boolean, boolean_of, *(jboolean *) arg)
			: *(jobject *) arg;
		(*env)->SetObjectArrayElement (env, boxed, i, value);
	}
	jobject value = (*env)->CallStaticObjectMethod (env, runtime, call, *(jobject *) args [1], b->name, b->signature, boxed);
	if (b->result != 'V')
		*(jobject *) result = value;
}

static jclass global_class (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, cls);
		object = global_class (env, "java/lang/Object");
		integer = global_class (env, "java/lang/Integer");
		boolean = global_class (env, "java/lang/Boolean");
		call = (*env)->GetStaticMethodID (env, cls, "call", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
		integer_of = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		boolean_of = (*env)->GetStaticMethodID (env, boolean, "valueOf", "(Z)Ljava/lang/Boolean;");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	binding *b = calloc (1, sizeof *b);
	b->kinds = malloc (strlen (s));
	b->types = malloc ((strlen (s) + 2) * sizeof *b->types);
	b->types [0] = b->types [1] = &ffi_type_pointer;	/* JNIEnv* and the receiver */
	const char *p = s + 1;
	while (*p != ')') {
		char kind = *p == 'I' || *p == 'Z' ? *p : 'L';
		while (*p == '[')
			p++;
		if (*p == 'L')
			p = strchr (p, ';');
		p++;
		b->types [b->count + 2] = kind == 'I' ? &ffi_type_sint32 : kind == 'Z' ? &ffi_type_uint8 : &ffi_type_pointer;
		b->kinds [b->count++] = kind;
	}
	b->result = p [1];
	b->name = (*env)->NewGlobalRef (env, name);
	b->signature = (*env)->NewGlobalRef (env, signature);
	ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->count + 2, b->result == 'V' ? &ffi_type_void : &ffi_type_pointer, b->types);
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	ffi_prep_closure_loc (closure, &b->cif, forward, b, code);
	JNINativeMethod method = { (char *) n, (char *) s, code };
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
