J=$(dir $(realpath $(shell which javac)))..

all:
	mkdir -p target
	g++ -shared -fPIC -I$J/include -I$J/include/linux -o target/libgoogle_potato.so stubs/google_potato.cc
	LD_LIBRARY_PATH=target mvn -B test
